package be.wellarex.wiezen.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import be.wellarex.wiezen.rules.GameTypeDefaults;
import be.wellarex.wiezen.model.GameType;
import be.wellarex.wiezen.model.GameTypeCalculation;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Data access object for the GameType SQLite database
 * 
 */
public class GameTypeDao {
	private static GameTypeDao instance;
	private SQLiteDatabase database;
	private GameTypeHelper helper;
	/**
	 * This column order matches the indexes 0 to 4 read in readGameType.
	 */
	private String[] columns = { "id", "name", "description", "num_players",
			"is_misery" };

	/**
	 * Holds the sorted result of getAll. Every write method sets it to null so the next getAll
	 * reloads from the database.
	 */
	private ArrayList cache; 

	private GameTypeDao() {
	}

	/**
	 * Used to get the instance of this DAO
	 */
	public static GameTypeDao getInstance(Context context) {
		if (instance == null) {
			instance = new GameTypeDao();
			instance.helper = new GameTypeHelper(context);
		}
		return instance;
	}

	/**
	 * Used to read a GameType object for the database cursor
	 */
	private GameType readGameType(Cursor cursor) {
		GameType gameType = null;
		try {
			String id = cursor.getString(0);
			String name = cursor.getString(1);
			String description = cursor.getString(2);
			Integer numPlayers = cursor.getInt(3);
			Integer isMisery = cursor.getInt(4);

			gameType = new GameType(id, name, description, numPlayers,
					isMisery);

		} catch (Exception ex) {
			Log.e("", ex.toString());
		}

		return gameType;
	}

	/**
	 * Used to get a GameType object by it's id out of the database
	 */
	public GameType getGameType(String id) {
		// Returns null when no row matches or on SQLException. Only the first row is read if
		// several share the id.
		GameType thisGameType = null;
		Cursor cursor = null;

		try {
			open();
			String selectQuery = "SELECT  * FROM " + "gametype" + " WHERE id=?";
			cursor = database.rawQuery(selectQuery,
					new String[] { String.valueOf(id) });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				thisGameType = readGameType(cursor);

				return thisGameType;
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
	 * Used to open a connection to the gametype database
	 */
	public void open() throws SQLException {
		database = helper.getWritableDatabase();
	}

	/**
	 * Used to insert a new gametype in the gametype database
	 */
	public void insertGameType(GameType g) {
		try {

			// open connection
			open();
			ContentValues valuesGameType = new ContentValues();
			valuesGameType.put("id", g.getGameTypeId());
			valuesGameType.put("name", g.getName());
			valuesGameType.put("description", g.getDescription());
			// The player count is stored as a long in the INTEGER column.
			valuesGameType.put("num_players", Long.valueOf(g.getNumberOfPlayers()));
			valuesGameType.put("is_misery", g.getMiseryWithTwo());
			database.insert("gametype", null, valuesGameType);

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// make sure to close the DAO
			cache = null;
			close();
		}
	}

	/**
	 * Used to close the DAO
	 */
	public void close() {
		helper.close();
	}

	/**
	 * Used to reset the database back to the initial databases
	 */
	public void reload(Context context) {
		// Both databases are cleared before the defaults go in, so reload drops any edited or
		// added game types and their calculations.
		deleteAll();
		GameTypeCalculationDao.getInstance(context).deleteAll();
		GameTypeDefaults gameTypeDefaults = new GameTypeDefaults();

		HashMap<GameType, ArrayList<GameTypeCalculation>> types = gameTypeDefaults
				.getDefaultGameTypes(context);
		Iterator it = types.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry pairs = (Map.Entry) it.next();
			GameType g = (GameType) pairs.getKey();
			insertGameType(g);

			ArrayList<GameTypeCalculation> list = ((ArrayList<GameTypeCalculation>) pairs
					.getValue());
			for (GameTypeCalculation t : list) {
				GameTypeCalculationDao.getInstance(context)
						.insertCalculation(g.getGameTypeId(), t);
			}

		}
		// The inserts above already clear the cache; this also covers the case of an empty
		// defaults map.
		cache = null;
	}

	/**
	 * Used to update an existing gametype in the database
	 */
	public void updateGameType(GameType gameType) {
		try {
			// open connection
			open();
			ContentValues valuesGameType = new ContentValues();
			valuesGameType.put("name", gameType.getName());
			valuesGameType.put("description", gameType.getDescription());
			valuesGameType.put("num_players", Long.valueOf(gameType.getNumberOfPlayers()));
			valuesGameType.put("is_misery", gameType.getMiseryWithTwo());
			database.update("gametype", valuesGameType, "id" + "=?",
					new String[] { String.valueOf(gameType.getGameTypeId()) });
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// make sure to close the DAO
			cache = null;
			close();
		}

	}

	/**
	 * Used get all the gametypes in a list
	 */
	public ArrayList getAll() {
		// The cached list itself is returned, so a caller changing it changes the cache.
		if (cache != null) {
			return cache;
		}
		try {
			open();
			cache = new ArrayList<GameType>();
			Cursor cursor = database.query("gametype", columns, null, null,
					null, null, null);
			cursor.moveToFirst();
			// loop through the resultset and get each item, adding it to the
			// list
			while (!cursor.isAfterLast()) {
				GameType gameType = readGameType(cursor);
				cache.add(gameType);

				cursor.moveToNext();
			}
			cursor.close();
			// Sorted by GameType's natural order. Index-based lookups in the dialogs rely on
			// getAll and getNames sharing this order.
			Collections.sort(cache);
			return cache;

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {

			close();

		}
		return null;
	}

	/**
	 * Used to delete a gametype out of the database
	 */
	public boolean deleteGameType(GameType g) {
		try {
			// open connection
			open();
			String id = g.getGameTypeId();
			database.delete("gametype", "id" + "=?",
					new String[] { String.valueOf(id) });
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// make sure to close the DAO
			cache = null;
			close();
		}
		return false;
	}

	/**
	 * Used to delete all gametypes out of the gametype database
	 */
	public boolean deleteAll() {
		try {
			// open connection
			open();
			database.delete("gametype", null, null);
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// make sure to close the DAO
			cache = null;
			close();
		}
		return false;
	}

	/**
	 * Used to get a list of the gametype names
	 */
	public ArrayList getNames() {

		// getAll returns null on SQLException, which would stop this loop.
		ArrayList<GameType> gameTypes = getAll();

		ArrayList<String> names = new ArrayList<String>();

		for (GameType t : gameTypes) {
			names.add(t.getName());

		}

		return names;

	}
}
