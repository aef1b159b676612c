/*
 * Collects the puzzle settings and passes them to MyPuzzle as intent extras. The gallery's click
 * listener keeps mImageID and the preview ivSelected in step. The start button reads that ID and
 * the two spinners' current items only when pressed, so nothing is stored before then. Each press
 * starts a new MyPuzzle, and this screen is not finished, so it stays open.
 */
package js.js.TeamPj.hms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Spinner;

import js.js.TeamPj.R;

/**
 * SelectTab's content: the player picks a picture, the pieces a side and the seconds, then starts
 * MyPuzzle.
 */
public class SelectStage extends Activity {
	// The first picture is MyPuzzle's default.
	int[] mImages = { R.drawable.background_a, R.drawable.background_b, R.drawable.background_c,
			R.drawable.background_d, R.drawable.background_e };
	int mImageID = R.drawable.background_a;

	ImageView ivSelected;
	Spinner spPiece;
	Spinner spTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectstagecustom);

		ivSelected = (ImageView) findViewById(R.id.ivSelected);
		ivSelected.setImageResource(mImageID);
		spPiece = (Spinner) findViewById(R.id.spPiece);
		spTime = (Spinner) findViewById(R.id.spTime);

		Gallery gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setAdapter(new ImageAdapter());
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Gallery positions index mImages directly, because the adapter reports
				// mImages.length items in the same order.
				mImageID = mImages[position];
				ivSelected.setImageResource(mImageID);
			}
		});

		Button btStartSelected = (Button) findViewById(R.id.btStartSelected);
		btStartSelected.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(SelectStage.this, MyPuzzle.class);
				intent.putExtra("image", mImageID);
				// Spinner items must be integer strings; any other text makes parseInt throw
				// NumberFormatException, and nothing is started.
				intent.putExtra("piece", Integer.parseInt(spPiece.getSelectedItem().toString()));
				intent.putExtra("timelimit", Integer.parseInt(spTime.getSelectedItem().toString()));
				startActivity(intent);
				// Called right after startActivity so the fade applies to this transition.
				overridePendingTransition(R.anim.fade, R.anim.hold);
			}
		});
	}

	/**
	 * Serves mImages to the gallery; the item is the drawable ID and the item ID is the position.
	 */
	class ImageAdapter extends BaseAdapter {
		public int getCount() {
			return mImages.length;
		}

		public Object getItem(int position) {
			return mImages[position];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new 100 by 100 pixel view is built on every call, and convertView is not reused.
			ImageView image = new ImageView(SelectStage.this);
			image.setImageResource(mImages[position]);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			image.setLayoutParams(new Gallery.LayoutParams(100, 100));
			return image;
		}
	}
}
