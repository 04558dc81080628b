/*
 * Holds one capture session description: output entries, input and surface lists, a capture
 * configuration, optional settings, an input configuration, a session type and a parent. The three
 * list arguments are wrapped read-only, while entries is kept as the list that was passed in.
 * flatten turns the entries into one read-only list of surfaces. createDefault builds an instance
 * with every list empty.
 */
package app.core;

import android.hardware.camera2.params.InputConfiguration;
import android.util.ArrayMap;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class FrameSession {

    /**
     * A fixed-size list of three int codes.
     */
    public static final List SUPPORTED_FORMATS = Arrays.asList(1, 5, 3);

    public final ArrayList entries;
    public final List inputs;
    public final List outputs;
    public final List surfaces;
    public final InputConfiguration inputConfiguration;
    /**
     * Stored as given; createDefault passes 0.
     */
    public final int sessionType;
    public final FrameParent parent;
    public final FrameSettings settings;
    public final CaptureConfig config;

    public FrameSession(ArrayList outputConfigurations, ArrayList inputConfigurations, ArrayList surfaceConfigurations, ArrayList surfaces, CaptureConfig captureConfig, FrameSettings frameSettings, InputConfiguration inputConfiguration, int sessionType, FrameParent frameParent) {
        this.entries = outputConfigurations;
        this.inputs = DesugarCollections.unmodifiableList(inputConfigurations);
        this.outputs = DesugarCollections.unmodifiableList(surfaceConfigurations);
        this.surfaces = DesugarCollections.unmodifiableList(surfaces);
        this.settings = frameSettings;
        this.config = captureConfig;
        this.inputConfiguration = inputConfiguration;
        this.sessionType = sessionType;
        this.parent = frameParent;
    }

    // Builds a session with no outputs and an empty capture configuration.
    public static FrameSession createDefault() {
        ArrayList result = new ArrayList();
        ArrayList parcelers = new ArrayList(0);
        ArrayList sources = new ArrayList(0);
        ArrayList parents = new ArrayList(0);
        HashSet surfaces = new HashSet();
        MutableOptionsBundle target = MutableOptionsBundle.create();
        ArrayList callbacks = new ArrayList();
        TagBundle configMap = MutableTagBundle.create();
        Object defaultOption = CaptureConfig.DEFAULT_OPTION;
        // The capture config receives new lists built from the surface set and the callback list,
        // not those collections themselves.
        ArrayList pendingSurfaces = new ArrayList(surfaces);
        OptionsBundle options = OptionsBundle.from(target);
        ArrayList configCompleted = new ArrayList(callbacks);
        TagBundle emptyBundle = TagBundle.EMPTY;
        ArrayMap emptyMap = new ArrayMap();
        // Tags are copied key by key into a new ArrayMap, so the config's TagBundle does not share
        // the mutable bundle's map.
        ArrayMap tags = configMap.tagMap;
        for (String option : (Set<String>) tags.keySet()) {
            emptyMap.put(option, tags.get(option));
        }
        TagBundle tagBundle = new TagBundle(emptyMap);
        CaptureConfig captureConfig = new CaptureConfig(pendingSurfaces, options, -1, configCompleted, tagBundle);
        // The default has no settings, input configuration or parent, and it uses session type 0.
        return new FrameSession(result, parcelers, sources, parents, captureConfig, null, null, 0, null);
    }

    // Each entry contributes its own surface followed by its shared surfaces.
    public final List flatten() {
        // Example: entry A with shared surfaces s1 and s2, followed by entry B with none, gives
        // A.surface, s1, s2, B.surface.
        List result = new ArrayList();
        ArrayList list = this.entries;
        int size = list.size();
        int n = 0;
        while (n < size) {
            Object _obj = list.get(n);
            n += 1;
            FrameParent frame = (FrameParent) _obj;
            result.add(frame.surface);
            Iterator iterator = frame.sharedSurfaces.iterator();
            while (iterator.hasNext()) {
                _obj = iterator.next();
                result.add(_obj);
            }
        }
        // Callers get a read-only view, and adding to it throws UnsupportedOperationException.
        return DesugarCollections.unmodifiableList(result);
    }
}
