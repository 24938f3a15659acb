// Stand-in for the RxGalleryFinal picker library (not served): the activity RxGalleryFinal.openGallery()
// starts. It asks the device's image picker (ACTION_GET_CONTENT) for one or several images, turns the
// returned Uris into file paths and hands them to the pending request. A cancelled pick delivers nothing.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike RxGalleryFinal, which shows its own gallery of the device's images, this stub needs
 * another app that answers ACTION_GET_CONTENT; with none it drops the pending request, and the
 * subscriber never hears back.
 */
public class PickerActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;  // the picker is already open
        }
        RxGalleryFinal request = RxGalleryFinal.pending;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (request != null && request.multiple) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            RxGalleryFinal.pending = null;
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        RxGalleryFinal request = RxGalleryFinal.pending;
        RxGalleryFinal.pending = null;
        finish();
        if (resultCode != RESULT_OK || data == null || request == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? data.getClipData() : null;
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            String path = uri == null ? null : pathOf(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        if (!paths.isEmpty()) {
            request.deliver(paths);
        }
    }

    /** file: Uris give their path; content: Uris the MediaStore file, or else a copy in the cache dir. */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(columns[0]);
                String path = index < 0 ? null : cursor.getString(index);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // no DATA column for this provider: copy the content instead
        }
        // Unlike the library, whose results carry the media's own file path, this stub may deliver
        // the path of a temporary copy in the cache dir.
        return copyToCache(uri);
    }

    private String copyToCache(Uri uri) {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File dir = new File(getCacheDir(), "picked");
        dir.mkdirs();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            File file = File.createTempFile("pick", "." + (extension == null ? "jpg" : extension), dir);
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
