/*
 * Builds AlertDialog.Builder variants for leaving the game: two confirm dialogs that share title,
 * message and buttons and differ only in cancelability, and an exit-only dialog with the caller's
 * text and a single Sure button. Every Sure button shares the exitGame listener. The factories
 * return builders, so callers still have to show them.
 */
package com.meldelia.zhaoqin.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.meldelia.zhaoqin.GameActivity;
import com.meldelia.zhaoqin.R;

/**
 * The dialogs that ask the player before the game ends.
 */
public class CloseDialog extends AlertDialog.Builder {

	public CloseDialog(Context context) {
		super(context);
	}

	//cancelable: opened by the game, not by a key
	public static CloseDialog createDisMissDialog(Activity activity) {
		CloseDialog dialog = createSureToExitDialog(activity);
		dialog.setCancelable(true);
		return dialog;
	}

	//not cancelable: opened by a key, whose release must not close it
	public static CloseDialog createNoDisMissDialog(Activity activity) {
		CloseDialog dialog = createSureToExitDialog(activity);
		dialog.setCancelable(false);
		return dialog;
	}

	/**
	 * Has only the Sure button and cannot be cancelled, so the player's one way out of it is
	 * ending the game.
	 */
	public static CloseDialog createExitDialog(Activity activity, String title, String message) {
		CloseDialog dialog = new CloseDialog(activity);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setPositiveButton(activity.getText(R.string.Sure), exitGame);
		dialog.setCancelable(false);
		return dialog;
	}

	private static CloseDialog createSureToExitDialog(Activity activity) {
		CloseDialog dialog = new CloseDialog(activity);
		dialog.setTitle(activity.getText(R.string.SureToExitTitle));
		dialog.setMessage(activity.getText(R.string.SureToExitMsg));
		dialog.setPositiveButton(activity.getText(R.string.Sure), exitGame);
		// Cancle only dismisses, so the game keeps running.
		dialog.setNegativeButton(activity.getText(R.string.Cancle), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	/**
	 * Shared by every dialog; it ends the activity returned by getGameActivity, not the activity
	 * the dialog was built on, through deallocInstance, which finishes it.
	 */
	private static final DialogInterface.OnClickListener exitGame = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			GameActivity.getGameActivity().deallocInstance();
		}
	};
}
