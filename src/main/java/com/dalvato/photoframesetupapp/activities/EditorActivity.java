/*
 * Edits one photo inside a chosen frame. onCreate reads the frame index and photo URI from the
 * intent, decodes the photo into a bitmap kept unchanged, and adds it to the sticker view under
 * the frame image. Toolbar taps go through onClick, which toggles one of three horizontal lists
 * through showList or starts the frame grid or text screen. onActivityResult takes their replies,
 * using the request codes and the shared PickerState fields. Effects are always redrawn from the
 * kept original, and flip and effect need the photo sticker handle to exist.
 */
package com.dalvato.photoframesetupapp.activities;

import common.FrameResources;
import common.PickerState;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EditorLayoutBinding;

import com.appsbytes.weddinganniversary.R;
import com.dalvato.photoframesetupapp.adapters.SparkleRecyclerViewAdapter;
import com.dalvato.photoframesetupapp.adapters.StickerRecyclerViewAdapter;
import com.dalvato.photoframesetupapp.base.BaseActivity;
import com.dalvato.photoframesetupapp.sticker.StickerView;
import com.dalvato.photoframesetupapp.text.TextActivity;

import listeners.OnRecyclerItemClickListener;
import listeners.RecyclerItemClickListener;

import java.io.IOException;
import java.io.InputStream;

/**
 * Photo editor: the cropped photo is the first sticker of the sticker view, the chosen frame lies
 * over it. Tools change the frame, flip the photo, apply a colour effect, add text, stickers and
 * sparkles; save writes the picture and opens ShareActivity.
 */
public class EditorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that let onActivityResult tell the frame grid's reply from the text screen's.
     */
    public static final int REQUEST_FRAME = 1;
    public static final int REQUEST_TEXT = 2;

    public EditorLayoutBinding binding;
    /**
     * Index into FrameResources.frames. It comes from the intent's "position" extra (0 when
     * absent) and later from the frame grid's reply. It must be a valid index, or the array read
     * in setImageResource's argument throws.
     */
    public int framePosition;
    /**
     * Never altered, so each effect starts from the unfiltered photo instead of stacking on the
     * previous one.
     */
    public Bitmap originalPhoto;
    /**
     * Handle of the photo's sticker. It stays null when the photo could not be decoded, and flip
     * and effect then do nothing.
     */
    public StickerView.Sticker photoSticker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_editor);

        framePosition = getIntent().getIntExtra("position", 0);
        binding.ivFrame.setImageResource(FrameResources.frames[framePosition]);

        originalPhoto = decodePhoto(getIntent().getStringExtra("imageUri"));
        if (originalPhoto != null) {
            // The photo is added first, and its handle is read straight after, before any other
            // sticker exists.
            binding.singleImageStickerView.addSticker(originalPhoto);
            photoSticker = binding.singleImageStickerView.getCurrentSticker();
        } else {
            // On failure the screen stays open with just the frame.
            Toast.makeText(this, R.string.msg_failed, Toast.LENGTH_SHORT).show();
        }

        binding.backButton.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.frameLayout.setOnClickListener(this);
        binding.flipLayout.setOnClickListener(this);
        binding.effectLayout.setOnClickListener(this);
        binding.editLayout.setOnClickListener(this);
        binding.stickerLayout.setOnClickListener(this);
        binding.sparkleLayout.setOnClickListener(this);

        // Each adapter is built from the same array its click handler indexes, so a tapped
        // position maps to the matching resource.
        setupList(binding.effectRecyclerView, new StickerRecyclerViewAdapter(this, FrameResources.effects));
        setupList(binding.stickerRecyclerView, new StickerRecyclerViewAdapter(this, FrameResources.stickers));
        setupList(binding.sparkleRecyclerView, new SparkleRecyclerViewAdapter(FrameResources.sparkles, this));
    }

    /** Reads the crop from its file:// or content:// URI; null when it cannot be read. */
    public final Bitmap decodePhoto(String imageUri) {
        if (imageUri == null) {
            return null;
        }
        // Try-with-resources closes the stream. A missing file raises FileNotFoundException, an
        // IOException, and undecodable data makes decodeStream return null, so both cases end as
        // null.
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(imageUri))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public final void setupList(final RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new OnRecyclerItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The list is told apart by identity; any list other than effects and stickers is
                // treated as sparkles.
                if (recyclerView == binding.effectRecyclerView) {
                    applyEffect(position);
                } else if (recyclerView == binding.stickerRecyclerView) {
                    addImage(FrameResources.stickers[position]);
                } else {
                    addImage(FrameResources.sparkles[position]);
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_button) {
            finish();
        } else if (id == R.id.save_button) {
            saveAndShare(binding.rlPhoto);
        } else if (id == R.id.frame_layout) {
            showList(null, "Frame");
            // Set before the launch so the frame grid returns a choice here instead of starting a
            // new photo flow.
            PickerState.pickForResult = true;
            startActivityForResult(FramesActivity.build(this), REQUEST_FRAME);
        } else if (id == R.id.flip_layout) {
            showList(null, "Flip");
            if (photoSticker != null) {
                binding.singleImageStickerView.flipSticker(photoSticker);
            }
        } else if (id == R.id.effect_layout) {
            showList(binding.effectRecyclerView, "Effect");
        } else if (id == R.id.edit_layout) {
            showList(null, "Text");
            // The reply counts only with result code 100 and a non-null PickerState.bitmap, which
            // is then added as a sticker.
            startActivityForResult(new Intent(this, TextActivity.class), REQUEST_TEXT);
        } else if (id == R.id.sticker_layout) {
            showList(binding.stickerRecyclerView, "Sticker");
        } else if (id == R.id.sparkle_layout) {
            showList(binding.sparkleRecyclerView, "Sparkle");
        }
    }

    /** Names the tool in the top bar and shows its list, hiding the others; a second tap hides it. */
    public final void showList(RecyclerView list, String title) {
        // open is computed before the lists are hidden, because afterwards every list would look
        // hidden. For example, with effects showing, an Effect tap gives open false and all lists
        // end hidden. A Sticker tap instead hides effects and shows stickers, and a null list only
        // hides all three.
        boolean open = list != null && list.getVisibility() != View.VISIBLE;
        binding.effectRecyclerView.setVisibility(View.GONE);
        binding.stickerRecyclerView.setVisibility(View.GONE);
        binding.sparkleRecyclerView.setVisibility(View.GONE);
        if (open) {
            list.setVisibility(View.VISIBLE);
        }
        binding.optionText.setText(title);
    }

    public final void addImage(int resId) {
        // decodeResource returns null for a resource it cannot decode as a bitmap, and then
        // nothing is added.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        if (bitmap != null) {
            binding.singleImageStickerView.addSticker(bitmap);
        }
    }

    /** Draws the original photo through the effect's colour matrix: none, gray, sepia, invert. */
    public final void applyEffect(int position) {
        if (photoSticker == null) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        // Position 0, or any position above 3, keeps the identity matrix and so restores the
        // unfiltered photo.
        if (position == 1) {
            matrix.setSaturation(0);
        } else if (position == 2) {
            matrix.setSaturation(0);
            ColorMatrix tint = new ColorMatrix();
            // Gray, then tinted: a gray pixel of 200 becomes red 200, green 190, blue 164.
            tint.setScale(1f, 0.95f, 0.82f, 1f);
            matrix.postConcat(tint);
        } else if (position == 3) {
            // Each colour channel becomes 255 minus itself and alpha is kept, so a red of 40
            // becomes 215.
            matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        }
        // A fresh ARGB_8888 bitmap the size of the original receives the filtered drawing, which
        // then replaces the photo sticker's image.
        Bitmap filtered = Bitmap.createBitmap(originalPhoto.getWidth(), originalPhoto.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(filtered).drawBitmap(originalPhoto, 0, 0, paint);
        binding.singleImageStickerView.replaceSticker(photoSticker, filtered);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FRAME) {
            // Cleared on every reply from the frame grid, even a cancelled one.
            PickerState.pickForResult = false;
            if (resultCode == RESULT_OK && data != null) {
                // A reply without the extra keeps the current frame.
                framePosition = data.getIntExtra("position", framePosition);
                binding.ivFrame.setImageResource(FrameResources.frames[framePosition]);
            }
        } else if (requestCode == REQUEST_TEXT && resultCode == 100 && PickerState.bitmap != null) {
            binding.singleImageStickerView.addSticker(PickerState.bitmap);
        }
    }
}
