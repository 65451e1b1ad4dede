/*
 * Builds a share poster and hands it to other apps as soon as the dialog is constructed. The
 * constructor inflates a detached poster layout, sizes it to the screen and fills in the QR
 * bitmap, share text and image URI. It then posts a task that renders the poster to an image file,
 * shows that file in the dialog's own image view, asks the media scanner to index it and opens a
 * system share chooser. The dialog is not shown here; callers must call show().
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ImageQrcodUtils;

import java.io.File;

/**
 * 二维码海报分享dialog
 */

public class QrcodePop extends Dialog {

    Activity activity;
    Bitmap logoBitmap;
    String sharetext,oss;
    private  String picPath;
    public QrcodePop(final Context context, final Bitmap logoBitmap , String sharetext,String oss){
        super(context,R.style.basepromptDialog);
        setContentView(R.layout.qrcodedialog);
        activity= (Activity) context;
        this.logoBitmap=logoBitmap;
        this.sharetext=sharetext;
        this.oss=oss;
        View convertView = LayoutInflater.from(activity).inflate(R.layout.posterlayout, null, false);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = activity.getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // The poster view is never attached to a window, so it is laid out here against the full
        // screen width and height before it can be drawn to a file.
        ImageQrcodUtils.layoutView(convertView, dm.widthPixels, dm.heightPixels);
        final LinearLayout tv= convertView.findViewById(R.id.poster_layout);
        ImageView qrcodeImage=convertView.findViewById(R.id.poster_qrcode_imag);
        qrcodeImage.setImageBitmap(logoBitmap);
        TextView sharecontext=convertView.findViewById(R.id.poster_context);
        sharecontext.setText(sharetext);

        ImageView imageView=convertView.findViewById(R.id.poster_image);
        imageView.setImageURI(Uri.parse(oss));
        final ImageView  qrcodedialog_imag=findViewById(R.id.qrcodedialog_imag);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Renders the poster layout to an image under the name makemone and keeps the
                // returned path for the preview and the gallery broadcast.
                picPath= ImageQrcodUtils.viewSaveToImage(tv,"makemone");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(activity).load(picPath).into(qrcodedialog_imag);
                    }
                });
                Log.i("2333",picPath);
                File file = new File(Environment.getExternalStorageDirectory(), "");
                // The shared item is a FileProvider content URI for makemone.jpg at the external
                // storage root, whose authority must match a provider declared in the manifest;
                // the read-grant flag below lets the receiving app open it.
                Uri photoURI = FileProvider.getUriForFile(activity, "com.pririlix.sheshidu.provider", new File(file, "makemone.jpg"));
                Log.i("2333",photoURI.toString());
                Log.e("sdflnsdkjfh", photoURI+"");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                //把文件插入到系统图库
                intent.setData(Uri.fromFile(new File(picPath)));
                activity.sendBroadcast(intent);
                Toast.makeText(activity,"baocun",Toast.LENGTH_SHORT).show();
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("image/*");
                ActivityUtils.startActivity(Intent.createChooser(shareIntent, "分享到 "));

            }
        };

        // new Handler() binds to the current thread's looper, so the runnable runs on that thread
        // after the constructor returns, not inside it.
        Handler handler=new Handler();
        handler.post(runnable);

    }
}
