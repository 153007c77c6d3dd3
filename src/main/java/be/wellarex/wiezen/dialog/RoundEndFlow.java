/*
 * Drives the end-of-round dialogs in order and hands the result to a RoundCallback2 listener.
 * start must be called first: it stores the activity, resets the choices, loads game type and
 * player names, and opens game type selection. Each step's handler, such as GameTypeSelectListener
 * and PlayerSelectListener, writes its result into the package-visible fields here and calls the
 * next step: game type, players, then two bids for a misery-with-two type or a bid count
 * otherwise. The record methods map selected player indexes to Player objects from GameState and
 * report them to the listener.
 */
package be.wellarex.wiezen.dialog;

import android.app.Activity;

import be.wellarex.wiezen.rules.GameState;
import be.wellarex.wiezen.database.GameTypeDao;
import be.wellarex.wiezen.model.GameType;
import be.wellarex.wiezen.model.Player;

import java.util.ArrayList;
import java.util.List;

public class RoundEndFlow {

	/**
	 * Index into the list from GameTypeDao.getAll; -1 after start.
	 */
	int selectedGameTypeIndex;
	GameType selectedGameType;
	/**
	 * Indexes into GameState's player list, which is also the order of playerNames.
	 */
	ArrayList<Integer> selectedPlayers;
    Activity activity;
    List<Integer> bids;
    List<Integer> manualPoints;
	int bidCount;
	private ArrayList<String> gameTypeNames;
	private ArrayList<String> playerNames;
	private RoundCallback2 listener;

	public RoundEndFlow(RoundCallback2 callback) {
		this.listener = callback;
	}

	final void selectGameType() {
		new RoundTypeDialog().showRoundTypeDialog(activity,
				gameTypeNames, selectedGameTypeIndex, new GameTypeSelectListener(this));
	}

	final void selectPlayers() {
        new PlayerSelectDialog().showPlayerSelect(activity, selectedGameType, playerNames, selectedPlayers, new PlayerSelectListener(this));
	}

	final void chooseBidCount() {
        new BidCountDialog().showBidCountDialog(activity, bidCount, new BidHandler(this));
	}

	final void enterBids() {
		// Requires at least two selected players; only the first two get a bid field.
		ArrayList<String> playerNamesOfSelected = new ArrayList();
        playerNamesOfSelected.add(playerNames.get(selectedPlayers.get(0)));
        playerNamesOfSelected.add(playerNames.get(selectedPlayers.get(1)));
		new BidInputWatcher().showBidDialog(activity, playerNamesOfSelected, new NameDialogHandler(this));
	}

    final void enterPointsManually() {
        new ManualPointsDialog().showManualDialog(activity, playerNames, new PointsDialogHandler(this));
    }

	final void recordRound() {
		ArrayList<Player> gamePlayers = GameState.getInstance().getPlayers();
		ArrayList<Player> players = new ArrayList<Player>();
		for (Integer index : selectedPlayers) {
			players.add(gamePlayers.get(index));
		}
		listener.onBidCountEntered(selectedGameType, players, bidCount);
	}

	final void recordBidRound() {
		ArrayList<Player> gamePlayers = GameState.getInstance().getPlayers();
		ArrayList<Player> players = new ArrayList<Player>();
        for (Integer index : selectedPlayers) {
			players.add(gamePlayers.get(index));
		}


		// Only the first two bids are passed on, in the same order as the players.
		Integer[] scores = { bids.get(0), bids.get(1) };
		listener.onMiseryBidsEntered(selectedGameType, players, scores);
	}

    final void recordManualRound() {
        ArrayList<Player> gamePlayers = GameState.getInstance().getPlayers();
        ArrayList<Player> players = new ArrayList<Player>();
        for (Integer index : selectedPlayers) {
            players.add(gamePlayers.get(index));
        }
        // manualPoints must hold at least four values; each player index in selectedPlayers must
        // be valid for GameState's list.
        Integer[] scores = {
                manualPoints.get(0),
                manualPoints.get(1),
                manualPoints.get(2),
                manualPoints.get(3),
        };
        listener.onPointsEntered(selectedGameType, players, scores);
    }

	public void start(Activity activity) {
		this.activity = activity;
		// Only these two are reset on each start; selectedPlayers, bids and manualPoints keep
		// earlier values until a step overwrites them.
		bidCount = -1;
		selectedGameTypeIndex = -1;

		gameTypeNames = GameTypeDao.getInstance(activity).getNames();

		ArrayList<Player> gamePlayers = GameState.getInstance().getPlayers();

		playerNames = new ArrayList<String>();
		for (Player player : gamePlayers) {
			playerNames.add(player.getName());
		}

		selectGameType();
	}
}
