/*
 * Maps a numeric mode to one call on a MainViewModel, letting a single class stand behind many
 * no-argument callbacks. Modes 0 to 17, 19, 20 and 22 call navigateTo with a HomeScreenTab, often
 * repeating a tab. Modes 18, 21, 23 and 24 call setAccessLocked. The rest call
 * setStreamQuality(0), playLiveChannel(0) or playInSlot(0, null). Each branch returns wv4.a, and
 * the mode is fixed at construction.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final MainViewModel navigator;
    public final int mode;

    /**
     * Both fields are final, so an instance performs the same call every time it is invoked.
     */
    public NavigationAction(MainViewModel mainViewModel, int i) {
        super();
        this.mode = i;
        this.navigator = mainViewModel;
    }

    @Override
    public final Object invoke() {
        // Modes outside 0 to 28, negative ones included, fall to default and call
        // playLiveChannel(0) instead of failing; a new mode needs its own case before default.
        switch (mode) {
            // Search tab: modes 0 and 12 behave identically.
            case 0: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.SEARCH;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            // Settings is reachable only through mode 1.
            case 1: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.SETTINGS;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            // Multi-view tab: modes 2 and 15.
            case 2: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.MULTI_VIEW;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            // Live TV tab: modes 3, 10 and 16; modes 26 and any unmatched mode call
            // playLiveChannel(0) instead of navigating.
            case 3: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.LIVE_TV;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            // Series tab: modes 4, 6, 8 and 14.
            case 4: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.SERIES;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            // Movies tab: modes 5, 7, 9, 11 and 13, the destination shared by the most modes.
            case 5: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.MOVIES;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            case 6: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.SERIES;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            case 7: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.MOVIES;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            case 8: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.SERIES;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            case 9: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.MOVIES;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            case 10: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.LIVE_TV;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            case 11: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.MOVIES;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            case 12: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.SEARCH;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            case 13: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.MOVIES;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            case 14: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.SERIES;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            case 15: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.MULTI_VIEW;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            case 16: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.LIVE_TV;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            // EPG guide tab: modes 17, 19, 20 and 22.
            case 17: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.EPG_GUIDE;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            // Mode 18 is the only one that passes false to setAccessLocked; modes 21, 23 and 24
            // pass true.
            case 18: {
                ((MainViewModel)navigator).setAccessLocked(false);
                return wv4.a;
            }
            case 19: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.EPG_GUIDE;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            case 20: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.EPG_GUIDE;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            case 21: {
                ((MainViewModel)navigator).setAccessLocked(true);
                return wv4.a;
            }
            case 22: {
                MainViewModel target = navigator;
                HomeScreenTab sourceTab = HomeScreenTab.EPG_GUIDE;
                ((MainViewModel)target).navigateTo(sourceTab);
                return wv4.a;
            }
            case 23: {
                ((MainViewModel)navigator).setAccessLocked(true);
                return wv4.a;
            }
            case 24: {
                ((MainViewModel)navigator).setAccessLocked(true);
                return wv4.a;
            }
            // Modes 25 and 28 both pass 0 to setStreamQuality.
            case 25: {
                ((MainViewModel)navigator).setStreamQuality(0);
                return wv4.a;
            }
            case 26: {
                ((MainViewModel)navigator).playLiveChannel(0);
                return wv4.a;
            }
            // Mode 27 is the only caller of playInSlot here, always with slot 0 and a null second
            // argument.
            case 27: {
                ((MainViewModel)navigator).playInSlot(0, null);
                return wv4.a;
            }
            case 28: {
                ((MainViewModel)navigator).setStreamQuality(0);
                return wv4.a;
            }
            default: {
                ((MainViewModel)navigator).playLiveChannel(0);
                return wv4.a;
            }
        }
    }
}
