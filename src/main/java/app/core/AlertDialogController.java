/*
 * Holds the text, icon, list and button settings an alert dialog is built from, and reads layout
 * resource ids from the theme's alert dialog style when constructed. Buttons are registered
 * through setButton, which turns each click listener into a Message for a shared ButtonHandler
 * that holds the dialog only weakly. The two static helpers work on view trees: one searches for
 * any view that accepts text input, and the other picks between two candidate panels and inflates
 * a ViewStub when needed.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.selsara.app.R;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public CharSequence title;
    public int checkedItem = -1;
    public View customPanel;
    public View customView;
    public final int customTitleLayout;
    public final DialogHandle dialog;
    public Drawable icon;
    public ImageView iconView;
    public final int listItemLayout;
    public AlertController$RecycleListView listView;
    public ListAdapter adapter;
    public TextView titleView;
    public TextView messageView;
    public boolean spacingSpecified = false;
    public Button negativeButton;
    public CharSequence negativeButtonText;
    public Message negativeButtonMessage;
    public NestedScrollView scrollView;
    public Button neutralButton;
    public CharSequence neutralButtonText;
    public Message neutralButtonMessage;
    public Button positiveButton;
    public CharSequence positiveButtonText;
    public Message positiveButtonMessage;
    public final ButtonHandler buttonHandler;
    public final int layout;
    public final int listLayout;
    public final Context context;
    /**
     * Field initializers run before the constructor body, so this handler receives a controller
     * whose final fields such as context and window are still unset at that moment.
     */
    public final UpdateHandler updateHandler = new UpdateHandler(1, this);
    public final Window window;

    public AlertDialogController(Context context, DialogHandle dialogInterface, Window window) {
        this.context = context;
        this.dialog = dialogInterface;
        this.window = window;

        ButtonHandler buttonHandler = new ButtonHandler();
        // The WeakReference keeps pending button messages from holding the dialog reachable.
        buttonHandler.dialogRef = new WeakReference<>(dialogInterface);
        this.buttonHandler = buttonHandler;

        int[] attrs = ThemeAttrs.textAttrs;
        // With a null AttributeSet every value comes from the style named by alertDialogStyle; the
        // indices read below are positions in ThemeAttrs.textAttrs, not attribute ids.
        TypedArray array = context.obtainStyledAttributes(null, attrs, R.attr.alertDialogStyle, 0);
        this.layout = array.getResourceId(0, 0);
        array.getResourceId(2, 0);
        this.listLayout = array.getResourceId(4, 0);
        array.getResourceId(5, 0);
        this.listItemLayout = array.getResourceId(7, 0);
        this.customTitleLayout = array.getResourceId(3, 0);
        // Defaults to true when the style leaves this attribute unset.
        this.showTitle = array.getBoolean(6, true);
        array.getDimensionPixelSize(1, 0);
        // Must come after the last read, because a recycled TypedArray may not be used again.
        array.recycle();

        // Request window feature #0x1 (FEATURE_NO_TITLE)
        dialogInterface.getDelegate().requestFeature(1);
    }

    public final boolean showTitle;

    /**
     * Checks if a view hierarchy contains a text editor.
     */
    public static boolean containsTextEditor(View view) {
        // Depth-first search that stops at the first match; children are checked from the last
        // index down, so for children A and B, B's subtree is searched before A's.
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup parent = (ViewGroup) view;
        int childCount = parent.getChildCount();
        while (childCount > 0) {
            childCount--;
            if (containsTextEditor(parent.getChildAt(childCount))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ensures that a view is a ViewGroup, inflating stubs if necessary.
     */
    public static ViewGroup ensureViewGroup(View original, View replacement) {
        // With no original, the replacement is used as is; if both are null the result is null.
        if (original == null) {
            View view = replacement;
            if (view instanceof ViewStub) {
                return (ViewGroup) ((ViewStub) view).inflate();
            }
            return (ViewGroup) view;
        }
        // When both exist the original wins, and the replacement is detached from its parent so it
        // does not stay in the layout beside it.
        if (replacement != null) {
            ViewParent parent = replacement.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(replacement);
            }
        }
        View chosen = original;
        // Inflating a ViewStub replaces it in its parent with the inflated layout; the cast throws
        // ClassCastException if that layout is not a ViewGroup.
        if (chosen instanceof ViewStub) {
            return (ViewGroup) ((ViewStub) chosen).inflate();
        }
        return (ViewGroup) chosen;
    }

    /**
     * Sets a button for a specific dialog action.
     *
     * @param whichButton Flag corresponding to the button, e.g. BUTTON_POSITIVE.
     * @param text        Button text.
     * @param listener    Click handler.
     */
    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        // A null listener leaves the stored message null; otherwise the message carries
        // whichButton as its what code and the listener as its object.
        Message message = listener == null
                ? null
                : this.buttonHandler.obtainMessage(whichButton, listener);

        // A repeat call for the same button overwrites its earlier text and message; ids other
        // than the three DialogInterface button constants are rejected.
        if (whichButton != DialogInterface.BUTTON_POSITIVE) {
            if (whichButton != DialogInterface.BUTTON_NEGATIVE) {
                if (whichButton == DialogInterface.BUTTON_NEUTRAL) {
                    this.neutralButtonText = text;
                    this.neutralButtonMessage = message;
                } else {
                    throw new IllegalArgumentException("Button does not exist");
                }
            } else {
                this.negativeButtonText = text;
                this.negativeButtonMessage = message;
            }
        } else {
            this.positiveButtonText = text;
            this.positiveButtonMessage = message;
        }
    }
}
