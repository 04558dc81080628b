/*
 * No-argument action for one playlist, chosen by an action code. Code 0 asks the view model to
 * unlock the playlist's id. Codes 1 and any other not listed select the playlist. Code 2 launches
 * a coroutine running IptvSuspendAction for the playlist's id in the view model's scope. Each
 * returns the unit value.
 */
package app.core;

import com.selsara.app.data.model.PlaylistEntity;

import kotlin.jvm.functions.Function0;

public final class PlaylistActionLambda2 implements Function0 {
   public final int action;
   public final MainViewModel repository;
   public final PlaylistEntity playlist;

   public PlaylistActionLambda2(MainViewModel repository, PlaylistEntity playlist, int action) {
      this.action = action;
      this.repository = repository;
      this.playlist = playlist;
   }

   @Override
   public Object invoke() {
      Object result;
      switch (this.action) {
         case 0:
            result = this.requestUnlockAction();
            break;
         case 1:
            result = this.selectAction();
            break;
         case 2:
            result = this.launchAction();
            break;
         default:
            // Any code other than 0, 1 or 2 does the same as code 1.
            result = this.selectDefaultAction();
      }

      return result;
   }

   private final Object requestUnlockAction() {
      long id = this.playlist.getId();
      MainViewModel viewModel = (MainViewModel) this.repository;
      viewModel.requestUnlock(id);
      return UnitValue.INSTANCE;
   }

   private final Object selectAction() {
      PlaylistEntity entity = this.playlist;
      ((MainViewModel) this.repository).selectPlaylist(entity);
      return UnitValue.INSTANCE;
   }

   private final Object launchAction() {
      long id = this.playlist.getId();
      MainViewModel viewModel = (MainViewModel) this.repository;
      // Launches into the scope obtained from the view model, passing the id and view model to the
      // suspend action.
      CoroutineLauncher.launch(CoroutineLauncher.scopeOf(viewModel), null, null, new IptvSuspendAction(17, id, viewModel), 3);
      return UnitValue.INSTANCE;
   }

   private final Object selectDefaultAction() {
      PlaylistEntity entity = this.playlist;
      ((MainViewModel) this.repository).selectPlaylist(entity);
      return UnitValue.INSTANCE;
   }
}
