/*
 * Maps an incoming key code to a normalised value and hands it, together with the stored view, to
 * DragStarter. The codes passed through unchanged are 16, 6, 13, 23, 3, 0, 17, 27, 26, 9, 22, 21
 * and 1, thirteen in all; any other code becomes -1. Both kinds use the same mapping and differ
 * only in the final call: kind 0 calls DragStarter.perform with the plain View, and any other kind
 * calls DragStarter.performOnHost with the view cast to HostView.
 */
package app.core;

import android.view.View;

public final class KeyCodeDispatcher implements KeyCodeHandler {
    /**
     * Chooses the DragStarter entry point; any value other than 0 requires the view to be a
     * HostView.
     */
    public final int kind;
    public final View view;

    /**
     * The int argument comes last but is stored as kind.
     */
    public KeyCodeDispatcher(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void handleKeyCode(int i) {
        // Known codes pass through unchanged; anything else becomes -1.
        switch (this.kind) {
            case 0:
                // Example: 22 falls through the checks until its own branch and stays 22, while 5
                // matches none of them and reaches the final test, which gives -1. Checking 1 last
                // is why it needs its own ternary.
                if (i != 16) {
                    if (i != 6) {
                        if (i != 13) {
                            if (i != 23) {
                                if (i != 3) {
                                    if (i != 0) {
                                        if (i != 17) {
                                            if (i != 27) {
                                                if (i != 26) {
                                                    if (i != 9) {
                                                        if (i != 22) {
                                                            if (i != 21) {
                                                                i = i != 1 ? -1 : 1;
                                                            } else {
                                                                i = 21;
                                                            }
                                                        } else {
                                                            i = 22;
                                                        }
                                                    } else {
                                                        i = 9;
                                                    }
                                                } else {
                                                    i = 26;
                                                }
                                            } else {
                                                i = 27;
                                            }
                                        } else {
                                            i = 17;
                                        }
                                    } else {
                                        i = 0;
                                    }
                                } else {
                                    i = 3;
                                }
                            } else {
                                i = 23;
                            }
                        } else {
                            i = 13;
                        }
                    } else {
                        i = 6;
                    }
                }
                // Called with the mapped code, so -1 is passed on for any code outside the list.
                DragStarter.perform(i, this.view);
                return;
            default:
                // Same mapping as kind 0; a change to the accepted code list must be made in both
                // chains to keep them in step.
                if (i != 16) {
                    if (i != 6) {
                        if (i != 13) {
                            if (i != 23) {
                                if (i != 3) {
                                    if (i != 0) {
                                        if (i != 17) {
                                            if (i != 27) {
                                                if (i != 26) {
                                                    if (i != 9) {
                                                        if (i != 22) {
                                                            if (i != 21) {
                                                                i = i != 1 ? -1 : 1;
                                                            } else {
                                                                i = 21;
                                                            }
                                                        } else {
                                                            i = 22;
                                                        }
                                                    } else {
                                                        i = 9;
                                                    }
                                                } else {
                                                    i = 26;
                                                }
                                            } else {
                                                i = 27;
                                            }
                                        } else {
                                            i = 17;
                                        }
                                    } else {
                                        i = 0;
                                    }
                                } else {
                                    i = 3;
                                }
                            } else {
                                i = 23;
                            }
                        } else {
                            i = 13;
                        }
                    } else {
                        i = 6;
                    }
                }
                // A view that is not a HostView throws ClassCastException here, after the mapping
                // has already been computed.
                DragStarter.performOnHost(i, (HostView) this.view);
                return;
        }
    }
}
