/*
 * Passes each key event to the wrapped KeyDispatcher and returns its boolean result unchanged.
 */
package app.core;

import android.view.KeyEvent;

public final class KeyEventListener implements KeyEventSink {
   public final KeyDispatcher delegate;

   public KeyEventListener(KeyDispatcher delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean onKeyEvent(KeyEvent event) {
      return this.delegate.dispatch(event);
   }
}
