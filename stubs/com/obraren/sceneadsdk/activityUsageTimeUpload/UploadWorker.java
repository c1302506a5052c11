package com.obraren.sceneadsdk.activityUsageTimeUpload;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * Stand-in for the ad SDK's usage upload (an analytics service): there is no statistics server, so the
 * usage it was given goes to the log and comes back as its result.
 */
public class UploadWorker extends Worker {

    public UploadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        LogUtils.logi("UsageTimer", "aliveTime " + getInputData().getInt("aliveTime", 0)
                + " createTimes " + getInputData().getInt("key_create_activity_times_today", 0));
        return Result.success(getInputData());
    }
}
