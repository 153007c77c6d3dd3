package be.wellarex.wiezen.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import be.wellarex.wiezen.model.GameTypeCalculation;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Data access object for the GameTypeCalculations SQLite database
 * 
 */
public class GameTypeCalculationDao {
	/**
	 * Single shared instance, created on the first getInstance call and never replaced, so the
	 * helper keeps the context passed that first time.
	 */
	private static GameTypeCalculationDao instance;
	private SQLiteDatabase database;
	private GameTypeCalculationHelper helper;

	private GameTypeCalculationDao() {
	}

	/**
	 * Used to get the instance of this DAO
	 */
	public static GameTypeCalculationDao getInstance(Context context) {
		if (instance == null) {
			instance = new GameTypeCalculationDao();
			instance.helper = new GameTypeCalculationHelper(context);
		}
		return instance;
	}

	/**
	 * Used to read a GameTypeCalculation object for the database cursor
	 */
	private GameTypeCalculation readCalculation(Cursor cursor) {
		GameTypeCalculation calculation = null;
		try {
			String id = cursor.getString(0);
			String action = cursor.getString(1);
			Integer ifCondition = cursor.getInt(2);
			Integer ifValue = cursor.getInt(3);

			calculation = new GameTypeCalculation(id, action, ifCondition,
					ifValue);

		} catch (Exception ex) {
			Log.e("", ex.toString());
		}

		return calculation;
	}

	/**
	 * Used to get all the gametypecalculations of a gametype in a list, or
	 * null when there are none
	 */
	public ArrayList getCalculations(String id) {

		// Returns null both when no row matches the id and when an SQLException is caught, so
		// callers must handle null rather than an empty list.
		ArrayList<GameTypeCalculation> allCalculations = null;
		Cursor cursor = null;

		try {
			open();
			String selectQuery = "SELECT  * FROM " + "gametypecalculation"
					+ " WHERE id=?";

			cursor = database.rawQuery(selectQuery,
					new String[] { String.valueOf(id) });
			allCalculations = new ArrayList<GameTypeCalculation>();

			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				// loop through the resultset and get each item, adding it to the
				// list
				while (!cursor.isAfterLast()) {
					GameTypeCalculation c = readCalculation(cursor);
					allCalculations.add(c);

					cursor.moveToNext();
				}
				return allCalculations;
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// make sure to close the cursor, also when no row matched, and the DAO
			if (cursor != null) cursor.close();
			close();
		}
		return null;
	}

	/**
	 * Used to open a connection to the gametypecalculation database
	 */
	public void open() throws SQLException {
		database = helper.getWritableDatabase();

	}

	/**
	 * Used to insert a new calculation in the gametypecalculation database
	 */
	public void insertCalculation(String id, GameTypeCalculation c) {
		try {
			// open connection
			open();
			ContentValues valuesCalculation = new ContentValues();
			valuesCalculation.put("id", id);
			valuesCalculation.put("action", c.getAction());
			valuesCalculation.put("ifCondition", c.getConditionOrdinal());
			valuesCalculation.put("ifValue", c.getIfValue());
			database.insert("gametypecalculation", null, valuesCalculation);

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// make sure to close the DAO
			close();
		}
	}

	/**
	 * Used to delete old gametypecalculations and load in new ones in the
	 * gametypecalculation database
	 */
	public void replaceCalculations(String id,
			ArrayList<GameTypeCalculation> calculations) {
		// Deletes first, then inserts one by one. Each call opens and closes its own connection,
		// so the whole replace is not one transaction and a failure partway leaves a partial set.
		deleteCalculations(id);

		for (GameTypeCalculation t : calculations) {
			insertCalculation(id, t);
		}
	}

	/**
	 * Used to close the DAO
	 */
	public void close() {
		helper.close();
	}

	/**
	 * Returns true once the delete runs, whether or not any row matched the id.
	 */
	public boolean deleteCalculations(String id) {
		try {
			// open connection
			open();
			database.delete("gametypecalculation", "id" + "=?",
					new String[] { String.valueOf(id) });
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close();
		}
		return false;
	}

	/**
	 * Used to delete all the calculations in the gametypecalculation database
	 */
	public boolean deleteAll() {
		try {
			// open connection
			open();
			// A null where clause removes every row in the table.
			database.delete("gametypecalculation", null, null);
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// make sure to close the DAO
			close();
		}
		return false;
	}
}
