/*
 * A single shared instance keeps whatever the setters last stored, so each caller must set the
 * context and the image before start(). start() decodes the image first, which means an unreadable
 * asset or file throws IllegalArgumentException before anything is shown. It then shows a
 * full-screen Dialog with the bitmap and the chosen buttons; the download button writes a PNG into
 * the app's external Pictures folder.
 */
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the image preview library (it is not served): the shared previewer, the screen to
 * show over, the image (file:///android_asset/NAME is read from the app's assets, anything else as
 * a file path), whether its download and close buttons show, and start() shows it full screen; a
 * tap on the image closes it.
 */
public class ImagePreview {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private String image;
    private boolean showDownload;
    private boolean showClose;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownload) {
        this.showDownload = showDownload;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public Dialog start() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final Bitmap bitmap = load();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ImageView view = new ImageView(context);
        view.setImageBitmap(bitmap);
        view.setOnClickListener(v -> dialog.dismiss());
        root.addView(view, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout buttons = new LinearLayout(context);
        if (showDownload) {
            button(buttons, "下载").setOnClickListener(v -> save(bitmap));
        }
        if (showClose) {
            button(buttons, "关闭").setOnClickListener(v -> dialog.dismiss());
        }
        root.addView(buttons, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }

    private TextView button(LinearLayout parent, String word) {
        TextView button = new TextView(context);
        button.setText(word);
        button.setTextColor(Color.WHITE);
        button.setPadding(32, 24, 32, 24);
        parent.addView(button);
        return button;
    }

    private Bitmap load() {
        try (InputStream in = image.startsWith(ASSET_PREFIX)
                ? context.getAssets().open(image.substring(ASSET_PREFIX.length()))
                : new java.io.FileInputStream(image)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read image " + image, e);
        }
    }

    private void save(Bitmap bitmap) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), new File(image).getName());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(context, "已保存到 " + file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
