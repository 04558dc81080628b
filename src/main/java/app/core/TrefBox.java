/*
 * Track reference box, element name tref, holding a reference name and the referenced TrackSource
 * that getSource returns.
 */
package app.core;

public final class TrefBox extends ContainerBox implements TrackProvider {
    public String referenceName;
    public TrackSource referenceTrack;

    @Override
    public final TrackSource getSource() {
        return referenceTrack;
    }

    @Override
    public final String elementName() {
        return "tref";
    }
}
