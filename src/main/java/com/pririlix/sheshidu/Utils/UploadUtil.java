/*
 * Builds multipart image uploads and sends them through the Retrofit ApiServer. toParts turns each
 * path into a part named "file", and api() creates the service from RetrofitUtils. Every upload
 * subscribes on the io scheduler and delivers on the main thread. Three methods hand the raw
 * response to the caller's Observer; uploadImages reads the JSON itself and reports the result
 * with a toast.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;

import com.pririlix.sheshidu.api.ApiServer;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 图片上传（multipart，每张图一个 "file" 部分）。结果在主线程交给调用方的 Observer。
 */
public class UploadUtil {

    private static List<MultipartBody.Part> toParts(ArrayList<String> paths) {
        // One part per path, in list order, all under the same form name "file".
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            // OkHttp reads the File when the request body is written, not here, so a missing file
            // fails during the upload.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
        }
        return parts;
    }

    private static ApiServer api() {
        return RetrofitUtils.getIntance().create(ApiServer.class);
    }

    /**
     * 上传头像 / 相册图片（/personalInfo/uploadAvatar），data 为图片地址
     */
    public static void uploadImage(String path, Observer<ResponseBody> observer) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // subscribeOn runs the request off the main thread; observeOn brings the observer's
        // callbacks back to it so they can touch views.
        api().imageUpload(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 意见反馈：表单字段放在查询参数里，图片作为文件部分
     */
    public static void uploadImagess(HashMap<String, String> params, ArrayList<String> paths, Observer<ResponseBody> observer) {
        api().submitFeedback(params, toParts(paths))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 举报：举报内容放在查询参数里，截图作为文件部分
     */
    public static void reportImages(HashMap<String, String> params, ArrayList<String> paths, Observer<ResponseBody> observer) {
        // Parts come before params here, unlike submitFeedback; the argument order follows that
        // ApiServer method's own signature.
        api().getsubmitInformReport(toParts(paths), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 发布带图片的圈子动态（/circledynamics/insert），结果以提示告诉用户。
     */
    public static void uploadImages(final Context context, HashMap<String, String> params, ArrayList<String> paths) {
        api().postCircleRelease(params, toParts(paths))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // string() reads the whole body once. Text that is not JSON throws here,
                        // and RxJava routes that to the error consumer, which shows 发布失败.
                        JSONObject json = new JSONObject(responseBody.string());
                        // Only status 0 counts as success; a missing status reads as -1, and a
                        // missing msg falls back to 发布失败.
                        if (json.optInt("status", -1) == 0) {
                            ToastUtil.showShort(context, "发布成功");
                        } else {
                            ToastUtil.showShort(context, json.optString("msg", "发布失败"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showShort(context, "发布失败");
                        System.out.print(throwable);
                    }
                });
    }
}
