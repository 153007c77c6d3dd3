package be.wellarex.wiezen;

import be.wellarex.wiezen.database.GameTypeCalculationDao;
import be.wellarex.wiezen.database.GameTypeDao;
import be.wellarex.wiezen.rules.GameState;

import java.lang.reflect.Field;

/**
 * The app keeps its DAOs and game in process-wide singletons; each test starts a new application,
 * so these are dropped before it.
 */
public final class Singletons {

    public static void reset() throws Exception {
        for (Class<?> type : new Class<?>[] {GameTypeDao.class, GameTypeCalculationDao.class, GameState.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
