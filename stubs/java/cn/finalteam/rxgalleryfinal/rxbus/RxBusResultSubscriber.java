// Stand-in for the RxGalleryFinal picker library (not served): the caller's subscriber for a pick result.
package cn.finalteam.rxgalleryfinal.rxbus;

public abstract class RxBusResultSubscriber<T> {

    /** Called on the main thread with the pick result. */
    protected abstract void onEvent(T event) throws Exception;

    /** Called after the result has been handed over. */
    public void onComplete() {
    }

    /** Used by the stand-in's picker: hands one result over, then completes. */
    @SuppressWarnings("unchecked")
    public final void deliver(Object event) {
        try {
            onEvent((T) event);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        onComplete();
    }
}
