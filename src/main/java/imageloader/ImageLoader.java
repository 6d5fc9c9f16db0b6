package imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Loads a drawable resource into an ImageView as a BitmapDrawable, so that the view's bitmap can
 * be read back: with(context).load(id).placeholder(id).into(view, callback).
 */
public class ImageLoader {

    private final Context context;
    private int resourceId;
    private int placeholderId;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public ImageLoader placeholder(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    /** Shows the placeholder, then the decoded picture; a picture that does not decode calls onError. */
    public void into(ImageView imageView, LoadCallback callback) {
        if (placeholderId != 0) {
            imageView.setImageResource(placeholderId);
        }
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        } catch (Resources.NotFoundException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            callback.onError();
            return;
        }
        imageView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
        callback.onSuccess();
    }
}
