/*
 * Runs a text editor screen. The user types a short text in a modal dialog, then styles a preview
 * of it with size, shadow and spacing bars, a tiled pattern, asset fonts and a fixed color
 * palette. On the done menu item, the preview is drawn into a bitmap. onCreate sizes the panels
 * from the screen metrics, fills the galleries and opens the dialog, and onClick shows one style
 * panel at a time. The result leaves through the static PickerState.bitmap, cleared on entry, with
 * result code 100, so cancelling the dialog ends the screen with that bitmap still null.
 */
package com.dalvato.photoframesetupapp.text;

import common.PickerState;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.TextEditorBaseBinding;

import com.appsbytes.weddinganniversary.R;

import com.dalvato.photoframesetupapp.adapters.StickerRecyclerViewAdapter;

import listeners.OnRecyclerItemClickListener;
import listeners.RecyclerItemClickListener;

public class TextActivity extends AppCompatActivity  implements View.OnClickListener {

    public HorizontalScrollView colorScrollView;
    public LinearLayout colorLayout;
    /**
     * Last pattern shader picked; it stays on the preview's paint until a color swatch is tapped,
     * which clears it.
     */
    public Shader shader;
    public StickerRecyclerViewAdapter patternAdapter;
    public HorizontalScrollView fontScrollView;
    public LinearLayout fontLayout;
    /**
     * Base text size in dip, added to the size bar's progress, and also the bar's starting
     * progress.
     */
    public int textSize = 10;
    public EditText editText;
    public String text;
    public int screenWidth;
    public int screenHeight;
    /**
     * Hex color strings for the palette, filled in onCreate; the swatch click handler parses
     * entries from this field by index.
     */
    public String[] colors;
    public TextEditorBaseBinding binding;
    /**
     * Index into colors of the last swatch tapped, written by the swatch click handler.
     */
    public int colorIndex;
    /**
     * Index into hefonts of the last font tapped, written by the font click handler.
     */
    public int fontIndex;


    /**
     * Drawables for the pattern gallery in adapter order; a tapped position indexes this array
     * directly, so the two must stay in the same order.
     */
    public final int patternIds[] = { R.drawable.pattern_1,
            R.drawable.pattern_2, R.drawable.pattern_3, R.drawable.pattern_4,
            R.drawable.pattern_5, R.drawable.pattern_6, R.drawable.pattern_7,
            R.drawable.pattern_8, R.drawable.pattern_9, R.drawable.pattern_10,
            R.drawable.pattern_11, R.drawable.pattern_12,
            R.drawable.pattern_13, R.drawable.pattern_14,
            R.drawable.pattern_15, R.drawable.pattern_16,
            R.drawable.pattern_17, R.drawable.pattern_18,
            R.drawable.pattern_19, R.drawable.pattern_20,
            R.drawable.pattern_21, R.drawable.pattern_22,
            R.drawable.pattern_23, R.drawable.pattern_24,
            R.drawable.pattern_25, };

    /**
     * Asset paths of the gallery fonts; the font click handler reads this array, not the one
     * addFontViews was given.
     */
    public String[] hefonts = { "font/hellofont6.otf", "font/hellofont4.otf", "font/hellofont5.ttf", "font/hellofont1.ttf",
            "font/hellofont7.TTF", "font/hellofont9.ttf", "font/hellofont11.otf" , "font/hellofont12.ttf",
            "font/hellofont13.ttf" , "font/hellofont14.otf"  , "font/hellofont17.ttf" ,
            "font/hellofont18.otf" , "font/hellofont19.ttf" , "font/hellofont20.ttf"
    };

    /**
     * setupLayout must run before addFontViews and addColorViews, because it looks up the two
     * containers they clear and fill.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_text);
        binding.mainToolbar.setTitle("");
        setSupportActionBar(binding.mainToolbar);
        // Cleared on entry so that a bitmap left from an earlier run is not taken as this run's
        // result.
        PickerState.bitmap = null;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        colors = new String[]{"#b1bc20", "#71c9ca", "#f47b1e", "#f02e25", "#ee028b", "#00a4e4", "#ffd004", "#ff5d04", "#ec407a", "#ab46bc",
                "#26c7db", "#ffc928", "#9ccc66"};
        text = "Sample Studio";
        // Dialog.show does not block, so the preview setup below runs at once; the dialog's OK
        // handler later replaces the preview text.
        showEditDialog();
        // The preview is 10% of the screen height, e.g. 192 px on a 1920 px screen; the done
        // handler measures the view afresh and ignores this height.
        binding.textPreview.getLayoutParams().height = screenHeight *(10)/100;
        binding.textPreview.setText("" + text, TextView.BufferType.NORMAL);
        binding.textPreview.setTextColor(Color.WHITE);

        setupLayout();

        setupSeekBars();

        setupPatternGallery();
        addFontViews(hefonts);
        addColorViews(colors);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.text_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Measuring with UNSPECIFIED on both sides gives the preview its natural size for the
        // current text, font, size and shadow. Layout then applies that size, so draw renders the
        // whole text rather than the view's on-screen bounds.
        if(item.getItemId() == R.id.text_done) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            binding.textPreview.measure(spec, spec);

            binding.textPreview.layout(0, 0, binding.textPreview.getMeasuredWidth(), binding.textPreview.getMeasuredHeight());

            // A new ARGB_8888 bitmap starts transparent and keeps its alpha, so only the glyphs
            // and their shadow end up opaque.
            PickerState.bitmap = Bitmap.createBitmap(binding.textPreview.getMeasuredWidth(), binding.textPreview.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(PickerState.bitmap);
            // Shifting by minus the scroll offset draws the content from its start even if the
            // view had been scrolled.
            c.translate(
                    -binding.textPreview.getScrollX(),
                    -binding.textPreview.getScrollY()
            );
            binding.textPreview.draw(c);

            // Result code 100 is set only on this path, right after the bitmap is stored.
            setResult(100);
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sizes the editor's sections as fixed shares of the screen and routes the five option buttons
     * to onClick. Multiplying before dividing keeps integer precision: a 1920 px tall screen gives
     * 1536, 864, 576, 153, 422 and 422 px for the 80, 45, 30, 8, 22 and 22 percent sections.
     */
    public final void setupLayout() {

        binding.textMiddleLayout.getLayoutParams().height  = screenHeight * 80 / 100;
        binding.textMiddleLayout.getLayoutParams().width = screenWidth;

        binding.textViewLayout.getLayoutParams().height  = screenHeight * 45 / 100;
        binding.textViewLayout.getLayoutParams().width = screenWidth;

        binding.textEffectLayout.getLayoutParams().height  = screenHeight * 30 / 100;
        binding.textEffectLayout.getLayoutParams().width = screenWidth;

        binding.textSizeLayout.getLayoutParams().height  = screenHeight * 8 / 100;
        binding.textSizeLayout.getLayoutParams().width = screenWidth;

        binding.textAllOptionLayout.getLayoutParams().height  = screenHeight * 22 / 100;
        binding.textAllOptionLayout.getLayoutParams().width = screenWidth;

        binding.formatSeekBarLayout.getLayoutParams().height  = screenHeight * 22 / 100;
        binding.formatSeekBarLayout.getLayoutParams().width = screenWidth;

        binding.formatLayout.setOnClickListener(this);
        binding.fontLayout.setOnClickListener(this);
        binding.shaderLayout.setOnClickListener(this);
        binding.colorLayout.setOnClickListener(this);
        binding.editLayout.setOnClickListener(this);


        // These four views come from findViewById rather than the binding; the gallery builders
        // use the two linear layouts.
        fontScrollView = this.findViewById(R.id.font_scrollView);
        fontLayout = this.findViewById(R.id.font_scrolllinear);
        colorScrollView = this.findViewById(R.id.color_scrollView);
        colorLayout = this.findViewById(R.id.color_scrolllinear);

    }

    /**
     * The text size bar sets the text size to progress + textSize dip, so 10 to 34 dip.
     * The progress of 10 is set while the default max still allows it, and before the listener
     * exists, so it does not resize the text.
     */
    public final void setupSeekBars() {
        binding.textSizeSeekBar.setProgress(textSize);
        binding.textSizeSeekBar.setMax(24);
        binding.textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onProgressChanged(SeekBar arg0, int progress,
                                          boolean arg2) {
                binding.textPreview.setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP, progress + textSize);
            }
        });

        // The three shadow bars share one pattern. Each rebuilds the whole shadow from all three
        // bars, taking the moved bar's value from its callback and the other two from their
        // current progress. Radius and the x and y offsets run from 0 to 20 px, and the shadow
        // color is always red.
        binding.blurSeekBar.setMax(20);
        binding.blurxSeekBar.setMax(20);
        binding.blurySeekBar.setMax(20);
        binding.blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.textPreview.setShadowLayer(progress, binding.blurxSeekBar.getProgress(), binding.blurySeekBar.getProgress(), Color.RED);
                // Handing the current text back through setText makes the view lay out and redraw
                // with the new shadow.
                binding.textPreview.setText(binding.textPreview.getText());
            }
        });

        binding.blurxSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.textPreview.setShadowLayer(binding.blurSeekBar.getProgress(), progress, binding.blurySeekBar.getProgress(), Color.RED);
                binding.textPreview.setText(binding.textPreview.getText());
            }
        });

        binding.blurySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.textPreview.setShadowLayer(binding.blurSeekBar.getProgress(), binding.blurxSeekBar.getProgress(), progress, Color.RED);
                binding.textPreview.setText(binding.textPreview.getText());
            }
        });

        binding.spaceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The raw progress becomes the spacing value with no scaling, so each step of the
                // bar is one whole unit of spacing.
                binding.textPreview.setLetterSpacing(progress);
            }
        });
    }

    /**
     * Fills a horizontal RecyclerView with the pattern drawables. A tap turns the tapped pattern
     * into a tiling shader on the preview's paint.
     */
    public final void setupPatternGallery() {

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(
                TextActivity.this,
                LinearLayoutManager.HORIZONTAL, false);
        binding.textShaderRecyclerView.setLayoutManager(horizontalLayoutManager);
        binding.textShaderRecyclerView.setHasFixedSize(true);
        patternAdapter = new StickerRecyclerViewAdapter(TextActivity.this, patternIds);
        binding.textShaderRecyclerView.setAdapter(patternAdapter);

        binding.textShaderRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(
                TextActivity.this, binding.textShaderRecyclerView, new OnRecyclerItemClickListener() {

            @Override
            public void onLongClick(View view, int position) {

            }

            @Override
            public void onClick(View view, int position) {
                // The bitmap is decoded anew on each tap. REPEAT on both axes tiles it across the
                // glyphs, so a pattern smaller than the text repeats instead of stretching.
                Bitmap b = BitmapFactory.decodeResource(getResources(),
                        patternIds[position]);

                shader = new BitmapShader(b, Shader.TileMode.REPEAT,
                        Shader.TileMode.REPEAT);

                binding.textPreview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // A paint shader takes precedence over the text color, which is why the swatch
                // handler must clear it before a chosen color can show.
                binding.textPreview.getPaint().setShader(shader);
                // Setting the same text again makes the view lay out and redraw with the shader.
                binding.textPreview.setText(binding.textPreview.getText());
            }
        }));

    }

    /**
     * Builds one tappable sample card per font path. Clearing the container first keeps a repeated
     * call from adding duplicate cards.
     */
    public final void addFontViews(String[] fonts) {
        fontLayout.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for(int index = 0; index < fonts.length; index++) {
            View view = inflater.inflate(R.layout.font_gallery, null);

            CardView galleryCardView = view.findViewById(R.id.card_view);
            // Cards are square at a quarter of the screen width, e.g. 270 px on a 1080 px wide
            // screen, with 10 px margins.
            RelativeLayout.LayoutParams galleryLayoutParam = new RelativeLayout.LayoutParams(screenWidth/4, screenWidth/4);
            galleryLayoutParam.setMargins(10,10,10,10);
            galleryCardView.setLayoutParams(galleryLayoutParam);

            TextView galleryTextView = view.findViewById(R.id.font_TextView);
            galleryTextView.setText("ABC");
            // setTextSize with a bare number uses sp, so each sample is 30 sp.
            galleryTextView.setTextSize(30);

            // createFromAsset throws if a path has no matching asset, and that exception would
            // escape onCreate.
            Typeface fontBuilder = Typeface.createFromAsset(getAssets(), fonts[index]);
            galleryTextView.setTypeface(fontBuilder);

            //bind event listeners
            setFontClickListener(view, index);

            fontLayout.addView(view);
        }
    }

    /**
     * Reuses the font card layout as color swatches: the sample text is hidden and the card
     * background carries the color. The parameter shadows the colors field, but the swatch handler
     * reads the field, so both must hold the same list, as they do when onCreate passes the field.
     */
    public final void addColorViews(String[] colors) {

        colorLayout.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int index = 0; index < colors.length; index++) {

            View view = inflater.inflate(R.layout.font_gallery, null);
            // editor text gallery card item view
            final CardView galleryCardView = view
                    .findViewById(R.id.card_view);
            RelativeLayout.LayoutParams galleryLayoutParam = new RelativeLayout.LayoutParams(
                    screenWidth / 4, screenWidth / 4);
            galleryLayoutParam.setMargins(3, 3, 3, 3);
            galleryCardView.setLayoutParams(galleryLayoutParam);
            final TextView galleryTextView = view
                    .findViewById(R.id.font_TextView);
            galleryTextView.setVisibility(View.GONE);

            // parseColor reads the #RRGGBB entries used here and throws IllegalArgumentException
            // on an entry it cannot parse.
            galleryCardView.setBackgroundColor(Color.parseColor(colors[index]));

            // color gallery card item on click event listener
            setColorClickListener(galleryCardView, index);
            // adding color gallery card item view to
            // gallery linear layout
            colorLayout.addView(view);
        }
    }

    /**
     * Four of the buttons toggle a panel: a visible panel is hidden, and otherwise it is shown
     * with the other three panels hidden, so opening a panel leaves it the only one of format
     * bars, patterns, colors and fonts visible. The edit button is not a toggle: it always reopens
     * the dialog and leaves only the format bars showing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shader_layout:
                if (binding.textShaderRecyclerView.getVisibility() == View.VISIBLE) {
                    binding.textShaderRecyclerView.setVisibility(View.GONE);
                } else {
                    binding.formatSeekBarLayout.setVisibility(View.GONE);
                    binding.textShaderRecyclerView.setVisibility(View.VISIBLE);
                    binding.colorItemLayout.setVisibility(View.GONE);
                    binding.fontItemLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.edit_layout:
                showEditDialog();
                binding.formatSeekBarLayout.setVisibility(View.VISIBLE);
                binding.textShaderRecyclerView.setVisibility(View.GONE);
                binding.colorItemLayout.setVisibility(View.GONE);
                binding.fontItemLayout.setVisibility(View.GONE);
                break;

            case R.id.color_layout:
                if (binding.colorItemLayout.getVisibility() == View.VISIBLE) {
                    binding.colorItemLayout.setVisibility(View.GONE);
                } else {
                    binding.formatSeekBarLayout.setVisibility(View.GONE);
                    binding.textShaderRecyclerView.setVisibility(View.GONE);
                    binding.fontItemLayout.setVisibility(View.GONE);
                    binding.colorItemLayout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.font_layout:
                if (binding.fontItemLayout.getVisibility() == View.VISIBLE) {
                    binding.fontItemLayout.setVisibility(View.GONE);
                } else {
                    binding.formatSeekBarLayout.setVisibility(View.GONE);
                    binding.textShaderRecyclerView.setVisibility(View.GONE);
                    binding.fontItemLayout.setVisibility(View.VISIBLE);
                    binding.colorItemLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.format_layout:
                if (binding.formatSeekBarLayout.getVisibility() == View.VISIBLE) {
                    binding.formatSeekBarLayout.setVisibility(View.GONE);
                } else {
                    binding.formatSeekBarLayout.setVisibility(View.VISIBLE);
                    binding.textShaderRecyclerView.setVisibility(View.GONE);
                    binding.colorItemLayout.setVisibility(View.GONE);
                    binding.fontItemLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    public final void setFontClickListener(View view, int fontIndex) {
        final int index = fontIndex;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typeface is loaded again from hefonts at the captured index rather than
                // reused from the gallery, so the gallery order must match hefonts.
                Typeface fontBuilder = Typeface.createFromAsset(getAssets(),
                        hefonts[index]);
                binding.textPreview.setTypeface(fontBuilder);
                TextActivity.this.fontIndex = index;
            }
        });
    }

    /**
     * Opens a modal dialog prefilled with the current text. Back and outside touches are disabled,
     * so only the OK and Cancel buttons close it.
     */
    public final void showEditDialog() {
        final Dialog dialogEdit = new Dialog(TextActivity.this);
        dialogEdit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogEdit.setCancelable(false);
        dialogEdit.setCanceledOnTouchOutside(false);
        dialogEdit.setContentView(R.layout.edit);

        // The field is replaced on every call, so the OK handler reads the box of the latest
        // dialog.
        editText = dialogEdit.findViewById(R.id.editText1);
        if (text != null) {
            editText.setText(text);
        }
        Button editokButton = dialogEdit
                .findViewById(R.id.editokbutton);
        Button editcancelButton = dialogEdit
                .findViewById(R.id.editcancelbutton);
        editokButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so leading and trailing spaces never reach the preview, and
                // the spacing is reset to 0 for the new text.
                text = editText.getText().toString().trim();
                binding.textPreview.setText("" + text, TextView.BufferType.NORMAL);
                binding.textPreview.setLetterSpacing(0);
                dialogEdit.dismiss();
            }
        });
        editcancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves the whole editor, not just the dialog. No result is set and
                // PickerState.bitmap stays null, even when the dialog was reopened from the edit
                // button after the text had been styled.
                dialogEdit.cancel();
                finish();
            }
        });


        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // The dialog takes 80% of the display width and half its height, rounded up: a 1080 by
        // 1921 px display gives 864 by 961 px.
        int dialogWidth = width - (width / 5);

        int diaHeight = height - (height / 2);
        dialogEdit.getWindow().setLayout(dialogWidth, diaHeight
        );
        dialogEdit.show();
    }

    /**
     * Each swatch tap first clears any pattern shader, since a paint shader would hide the new
     * text color. It then sets the color parsed from the colors field at the captured index and
     * records that index in colorIndex.
     */
    public final void setColorClickListener(final CardView cardView,
                                       int getColorIndex) {

        final int index = getColorIndex;

        cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                binding.textPreview.getPaint().setShader(null);
                binding.textPreview.setTextColor(Color.parseColor(colors[index]));
                colorIndex = index;
            }
        });
    }
}
