/*
 * Runs a command through Runtime.exec, records the average time from its output and marks success
 * from the exit code. Callers read the results through the getters after run returns.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 任务
 */
public class PingTask implements Runnable {
    private String command;
    private boolean success; // 是否成功
    private String avgTime; // 平均时间

    public PingTask(String command) {
        this.command = command;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getAvgTime() {
        return avgTime;
    }

    public void setAvgTime(String avgTime) {
        this.avgTime = avgTime;
    }

    @Override
    public void run() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line;
            while ((line = reader.readLine()) != null) {
                // Only the first output line containing "avg" is used. The line must split on "/"
                // into at least five parts; a shorter line throws into the catch below and leaves
                // avgTime unset.
                if (line.contains("avg")) {
                    String[] infos = line.split("/");
                    setAvgTime(infos[4]);
                    break;
                }
            }

            // waitFor blocks until the command exits. Exit code 0 sets success; on a fresh task,
            // any other code or an exception leaves it false.
            int result = process.waitFor();
            setSuccess(result == 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Destroying the process also closes its streams.
            if (process != null) {
                process.destroy();
            }
        }
    }
}
