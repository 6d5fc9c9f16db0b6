package imageloader;

/** Told whether ImageLoader put the picture into its view. */
public interface LoadCallback {

    void onSuccess();

    void onError();
}
