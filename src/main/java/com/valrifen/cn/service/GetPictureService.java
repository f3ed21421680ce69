/*
 * Runs album generation as a submit-then-poll exchange. makeAlbum sends the album id and image
 * URL, gets back a recordId, and schedules queryResult on the main-thread handler. Each
 * queryResult either ends by posting to the bus or schedules itself again with count + 1. Every
 * outcome travels through LiveDataBus rather than the binder, so a caller learns the result only
 * by observing those events.
 */
package com.valrifen.cn.service;

import app.api.ApiFactory;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.valrifen.cn.bean.AlbumResult;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.uitls.LiveDataBus;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bound by AlbumDetailActivity. callPictureGet submits an album (makeAlbum) for the uploaded face
 * and polls albumResult until it is done, then answers on the LiveDataBus: "EVENT_CREATE_SUCCESSFUL"
 * with the AlbumResult, "EVENT_NO_TIMES" when the server wants VIP or points (code 23001), and
 * "EVENT_CREATE_FAIL" with a message otherwise.
 */
public class GetPictureService extends Service {

    public final PictureServiceBinder binder = new PictureServiceBinder();
    /**
     * Using the main looper runs the delayed polls on the main thread and lets onDestroy cancel
     * every pending one with a single call.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int pollDelay = 5000; // 轮询间隔（毫秒）
    /**
     * With these values there are at most 20 queries, the first 5 s after makeAlbum answers. A job
     * still running is given up after roughly 100 s plus request time.
     */
    public int maxQueryCount = 20; // 最大查询次数

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This removes any scheduled queryResult so no new poll starts after destruction. A
        // request already in flight is not cancelled by this line.
        handler.removeCallbacksAndMessages(null);
    }

    public class PictureServiceBinder extends Binder {
        public void callPictureGet(String albumId, String imageUrl) {
            makeAlbum(albumId, imageUrl);
        }
    }

    private void makeAlbum(String albumId, String imageUrl) {
        HashMap<String, String> map = new HashMap<>();
        map.put("albumId", albumId);
        map.put("userImageUrl", imageUrl);
        ApiFactory.getLoginApi().makeAlbum(map).enqueue(new Callback<ApiResponse<AlbumResult>>() {
            @Override
            public void onResponse(Call<ApiResponse<AlbumResult>> call, Response<ApiResponse<AlbumResult>> response) {
                ApiResponse<AlbumResult> body = response.body();
                // A null body, which Retrofit also gives for non-2xx HTTP responses, is reported
                // as a generic failure.
                if (body == null) {
                    fail("生成失败,再试一下！");
                } else if (body.getCode() == 23001) {
                    LiveDataBus.get().with("EVENT_NO_TIMES", String.class).postValue(body.getMsg());
                } else if (!body.isSuccess() || body.getData() == null) {
                    fail(body.getMsg());
                } else {
                    String recordId = body.getData().getRecordId();
                    handler.postDelayed(() -> queryResult(recordId, 1), pollDelay);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<AlbumResult>> call, Throwable t) {
                fail("生成失败,再试一下！");
            }
        });
    }

    /**
     * taskStatus 4 is done and 5 failed; anything else is asked again after pollDelay, up to
     * maxQueryCount times.
     */
    private void queryResult(String recordId, int count) {
        HashMap<String, String> map = new HashMap<>();
        map.put("recordId", recordId);
        ApiFactory.getLoginApi().albumResult(map).enqueue(new Callback<ApiResponse<AlbumResult>>() {
            @Override
            public void onResponse(Call<ApiResponse<AlbumResult>> call, Response<ApiResponse<AlbumResult>> response) {
                ApiResponse<AlbumResult> body = response.body();
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    fail(body == null ? "生成失败,再试一下！" : body.getMsg());
                } else if (body.getData().getTaskStatus() == 4) {
                    LiveDataBus.get().with("EVENT_CREATE_SUCCESSFUL", AlbumResult.class).postValue(body.getData());
                } else if (body.getData().getTaskStatus() == 5 || count >= maxQueryCount) {
                    fail("生成失败,再试一下！");
                } else {
                    handler.postDelayed(() -> queryResult(recordId, count + 1), pollDelay);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<AlbumResult>> call, Throwable t) {
                fail("生成失败,再试一下！");
            }
        });
    }

    private void fail(String msg) {
        LiveDataBus.get().with("EVENT_CREATE_FAIL", String.class).postValue(msg);
    }
}
