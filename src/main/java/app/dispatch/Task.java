// Own piece for the app/dispatch scheduler copy (kotlinx.coroutines scheduling Task): a runnable stamped with its submission time and delay policy.
package app.dispatch;

public abstract class Task implements Runnable {
    public long time;
    public DelayPolicy policy;

    public Task(long time, DelayPolicy policy) {
        this.time = time;
        this.policy = policy;
    }
}
