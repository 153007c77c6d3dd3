/*
 * Checks the game type and calculation DAOs against the Robolectric application's storage. Each
 * test first clears the singleton instances so that getInstance builds fresh DAOs. It then drives
 * inserts, updates, replaces and deletes through the same DAO and reads the results back, which
 * shows whether the lists it returns follow each write.
 */
package be.wellarex.wiezen.database;

import android.content.Context;

import be.wellarex.wiezen.Singletons;
import be.wellarex.wiezen.model.GameType;
import be.wellarex.wiezen.model.GameTypeCalculation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GameTypeDaoTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private GameTypeDao types;
    private GameTypeCalculationDao calculations;

    @Before
    public void setUp() throws Exception {
        // Must run before getInstance; otherwise the instance left over from an earlier test would
        // be returned.
        Singletons.reset();
        types = GameTypeDao.getInstance(context);
        calculations = GameTypeCalculationDao.getInstance(context);
    }

    /**
     * The fourth argument is read back through getIfValue, so every calculation built here carries
     * if-value 13 and only the action text differs.
     */
    private static GameTypeCalculation calculation(String action) {
        return new GameTypeCalculation(null, action, 0, 13);
    }

    @Test
    public void getAllIsSortedByNameIgnoringCase() {
        // The names are inserted out of order and in mixed case. A plain string sort would put
        // Cherry first, because uppercase sorts before lowercase, so the expected apple, banana,
        // Cherry shows that the order ignores case.
        types.insertGameType(new GameType("banana", ""));
        types.insertGameType(new GameType("Cherry", ""));
        types.insertGameType(new GameType("apple", ""));
        assertEquals(Arrays.asList("apple", "banana", "Cherry"), types.getNames());
    }

    @Test
    public void everyWriteDropsTheCachedList() {
        GameType type = new GameType("apple", "");
        types.insertGameType(type);
        assertEquals(1, types.getAll().size());
        types.insertGameType(new GameType("banana", ""));
        assertEquals(2, types.getAll().size());
        // Renaming the local object is not enough on its own: the write through updateGameType
        // must drop the cached list, so that the re-sorted read puts zucchini after banana at
        // index 1.
        type.setName("zucchini");
        types.updateGameType(type);
        assertEquals("zucchini", ((GameType) types.getAll().get(1)).getName());
        // Looks the type up by the id the object carries, so the single lookup must reflect the
        // rename as well as the list.
        assertEquals("zucchini", types.getGameType(type.getGameTypeId()).getName());
        types.deleteGameType(type);
        assertEquals(Arrays.asList("banana"), types.getNames());
        assertNull(types.getGameType(type.getGameTypeId()));
    }

    @Test
    public void calculationsAreKeptPerTypeAndReplacedOrDeletedByItsId() {
        calculations.insertCalculation("a", calculation("1"));
        calculations.insertCalculation("a", calculation("2"));
        calculations.insertCalculation("b", calculation("3"));
        // An unknown type yields null rather than an empty list.
        assertNull(calculations.getCalculations("c"));
        // Action 2 at index 1 shows that a type's calculations come back in insertion order, kept
        // apart from b's row.
        assertEquals("2", ((GameTypeCalculation) calculations.getCalculations("a").get(1)).getAction());

        // Replacing swaps out the whole list for type a: both earlier rows are gone, and the new
        // row keeps its if-value of 13.
        calculations.replaceCalculations("a", new ArrayList<>(Arrays.asList(calculation("4"))));
        ArrayList<GameTypeCalculation> replaced = calculations.getCalculations("a");
        assertEquals(1, replaced.size());
        assertEquals("4", replaced.get(0).getAction());
        assertEquals(13, (int) replaced.get(0).getIfValue());

        // Deleting by type removes only that type's rows, so b still has its one row.
        calculations.deleteCalculations("a");
        assertNull(calculations.getCalculations("a"));
        assertEquals(1, calculations.getCalculations("b").size());
    }
}
