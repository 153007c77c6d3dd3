/*
 * Creates and upgrades the on-device SQLite database holding the gametypecalculation table: a text
 * id, a text action, and integer condition and value columns, with several rows allowed per id.
 */
package be.wellarex.wiezen.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * A class for the gametypecalculation Tables
 * 
 */
public class GameTypeCalculationHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "GameTypeCalculation";
	private static final int DATABASE_VERSION = 1;

	public GameTypeCalculationHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		String creation = "create table " + "gametypecalculation" + "("
				+ "id TEXT," + "action TEXT," + "ifCondition INTEGER,"
				+ "ifValue INTEGER" + ");";

		database.execSQL(creation);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		Log.w(GameTypeCalculationHelper.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		// On any version change the table is dropped and then rebuilt empty by onCreate, so every
		// stored calculation is lost.
		db.execSQL("DROP TABLE IF EXISTS gametypecalculation");
		onCreate(db);

	}

}
