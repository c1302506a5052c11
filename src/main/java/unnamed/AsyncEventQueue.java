/*
 * Hands items to a Consumer on a background thread, in the order they were enqueued. enqueue adds
 * an item under the queue's monitor and starts a consumer thread if none is running. The thread
 * takes items one at a time under the same monitor and calls accept outside it. When the queue
 * stays empty for the idle timeout, the thread clears consumerThread and exits, so the next
 * enqueue starts a new one. Instances come from Builder, whose consumer is copied at build time.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 异步消息队列
 *
 */
public final class AsyncEventQueue<E> {

    /**
     * The consumer thread waits up to 17000 ms (17 s) on an empty queue before it ends.
     */
    int idleTimeoutMs = 17000;
    /**
     * Only the first thread ever created sleeps 3000 ms before consuming; items enqueued meanwhile
     * just pile up in the queue.
     */
    boolean firstRun = true;

    Thread consumerThread;

    final Queue<E> queue;
    final Consumer<E> consumer;


    private AsyncEventQueue(Builder<E> builder) {
        this.queue = new LinkedList<>();
        this.consumer = builder.consumer;
        this.consumerThread = null;
    }

    /**
     * 加入队列
     *
     * @param value
     */
    public final void enqueue(E value) {
        // Null items are dropped here, so poll never hands a null to the consumer.
        if (value == null) {
            return;
        }
        synchronized (queue) {
            queue.offer(value);

            // consumerThread is only set and cleared while holding the queue's lock, so enqueue
            // sees either a live thread, which the notify below wakes, or null, and then starts a
            // new one.
            if (consumerThread == null) {
                consumerThread =
                        new Thread() {
                            @Override
                            public final void run() {
                                AppLogger.log("创建消费队列线程");

                                if (firstRun) {
                                    firstRun = false;
                                    try {
                                        sleep(3000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                                
                                while (true) {
                                    E value;
                                    synchronized (queue) {
                                        if (queue.isEmpty()) {
                                            try {
                                                queue.wait(idleTimeoutMs);
                                            } catch (InterruptedException ignored) {
                                                consumerThread = null;
                                                return;
                                            }

                                            // Checked again after the wait: a timeout or a wakeup
                                            // that finds the queue still empty ends the thread.
                                            if (queue.isEmpty()) {
                                                consumerThread = null;
                                                return;
                                            }
                                        }
                                        value = queue.poll();
                                    }
                                    // accept runs outside the lock, so enqueue is not blocked
                                    // while an item is processed. An item that fails is dropped and
                                    // the thread goes on with the next one.
                                    if (consumer != null) {
                                        try {
                                            consumer.accept(value);
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        };

                consumerThread.start();
            }
            // Wakes the consumer if it is waiting on the empty queue.
            queue.notify();

        }
    }

    /**
     * 队列构造器
     */
    static final class Builder<E> {

        /**
         * When left null, items are still taken off the queue but nothing processes them.
         */
        Consumer<E> consumer = null;

        AsyncEventQueue<E> build() {
            return new AsyncEventQueue<>(this);
        }
    }


    public interface Consumer<E> {

        /**
         * 事件消费逻辑
         */
        void accept(E e) ;
    }

}
