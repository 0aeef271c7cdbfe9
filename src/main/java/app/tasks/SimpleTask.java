/*
 * Runnable dispatching on kind: kind 26 calls target.onTrackReleased, any other kind does nothing,
 * and target is fixed at construction.
 */
package app.tasks;

/**
 * A small job posted to a handler, picked by kind: 26 reports a released audio track.
 */
public class SimpleTask implements Runnable {
    public final util.EventTarget target;
    public final int kind;

    public SimpleTask(util.EventTarget target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26:
                target.onTrackReleased();
                break;
        }
    }
}
