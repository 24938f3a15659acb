// Stand-in for the RxGalleryFinal picker library (not served): the caller's subscriber for a pick result.
package cn.finalteam.rxgalleryfinal.d;

public abstract class b<T> {

    /** Called on the main thread with the pick result (onEvent). */
    protected abstract void a(T event) throws Exception;

    /** Called after the result has been handed over. */
    public void onComplete() {
    }

    /** Used by the stand-in's picker: hands one result over, then completes. */
    @SuppressWarnings("unchecked")
    public final void deliver(Object event) {
        try {
            a((T) event);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        onComplete();
    }
}
