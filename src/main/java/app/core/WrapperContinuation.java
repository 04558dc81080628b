/*
 * Continuation holding the saved locals of a suspended DownloadOrchestrator.execute call in L$0 to
 * L$5 and I$0, and resuming it.
 */
package app.core;

public final class WrapperContinuation extends Continuation2 {
   public DownloadJob L$0;
   public DownloadSource L$1;
   public DownloadSink L$2;
   public Object L$3;
   public DownloadLock L$4;
   public DownloadProgress L$5;
   public int I$0;
   public Object result;
   public int label;
   public final DownloadOrchestrator this$0;

   public WrapperContinuation(DownloadOrchestrator orchestrator, Continuation2 completion) {
      super(completion);
      this.this$0 = orchestrator;
   }

   /**
    * Stores the result and sets the sign bit of label, then re-enters execute with null for the
    * other six arguments and this object last.
    */
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DownloadOrchestrator.execute(this.this$0, null, null, null, null, null, null, this);
   }
}
