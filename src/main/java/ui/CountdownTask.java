package ui;

/**
 * Counts down from the given seconds, one a second, on the thread that runs it.
 */
public class CountdownTask implements Runnable {
    private volatile int seconds;

    public CountdownTask(int seconds) {
        this.seconds = seconds;
    }

    @Override
    public void run() {
        try {
            while (seconds > 0) {
                Thread.sleep(1000);
                seconds--;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int getSeconds() {
        return seconds;
    }
}
