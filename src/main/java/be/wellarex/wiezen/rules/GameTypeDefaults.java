/*
 * Builds the built-in set of game types, each paired with its list of score rules, and returns
 * them as a map from game type to rules. Names and descriptions come from the given context's
 * string resources, so they follow the current language. Every rule holds a condition, a threshold
 * value and an action, which is either a fixed number or an expression in x. Each rule is tied
 * back to its type through that type's id. Each call creates fresh objects and keeps nothing.
 */
package be.wellarex.wiezen.rules;

import android.content.Context;

import be.wellarex.whist.R;
import be.wellarex.wiezen.model.GameType;
import be.wellarex.wiezen.model.GameTypeCalculation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import static be.wellarex.wiezen.model.Condition.CONDITION_EQUALS;
import static be.wellarex.wiezen.model.Condition.CONDITION_GREATER_THAN;
import static be.wellarex.wiezen.model.Condition.CONDITION_GREATER_THAN_OR_EQUAL;
import static be.wellarex.wiezen.model.Condition.CONDITION_LESS_THAN;

/**
 * Has no fields, so any instance rebuilds the same default set.
 */
public class GameTypeDefaults {

    /**
     * Returns a raw HashMap whose keys are GameType objects and whose values are ArrayLists of
     * GameTypeCalculation. HashMap iteration does not follow the order of the put calls below.
     */
    public HashMap getDefaultGameTypes(Context context) {

        // abondance
        GameType abondance = new GameType(
                context.getString(R.string.gametype_abondance),
                context.getString(R.string.gametype_abondance_description));
        // Abondance is a one-player type.
        abondance.setNumberOfPlayers(1L);

        // Read by their condition names, the two abondance rules split at 9. A value of 9 or more
        // gives 15 and anything below 9 gives -15, so each integer meets exactly one rule.
        GameTypeCalculation calculation1 = new GameTypeCalculation();
        calculation1.setCondition(CONDITION_GREATER_THAN_OR_EQUAL);
        calculation1.setIfValue(9);
        calculation1.setAction("15");
        // The rule copies the type's id after the type is constructed. This id is the only link
        // from a rule back to its type.
        calculation1.setGameTypeId(abondance.getGameTypeId());

        GameTypeCalculation calculation2 = new GameTypeCalculation();
        calculation2.setIfValue(9);
        calculation2.setCondition(CONDITION_LESS_THAN);
        calculation2.setAction("-15");
        calculation2.setGameTypeId(abondance.getGameTypeId());

        // abondance calculations
        ArrayList<GameTypeCalculation> abondanceCalculations = new ArrayList<GameTypeCalculation>(
                Arrays.asList(calculation1, calculation2));

        // abondance 10
        GameType abondance10 = new GameType(
                context.getString(R.string.gametype_abondance_10),
                context.getString(R.string.gametype_abondance10_description));
        // The next three abondance types repeat the same ±15 pattern with only the threshold
        // raised, to 10, 11 and 12.
        abondance10.setNumberOfPlayers(1L);

        GameTypeCalculation abondance10calculation1 = new GameTypeCalculation();
        abondance10calculation1.setCondition(CONDITION_GREATER_THAN_OR_EQUAL);
        // At 10 or more the action is 15. A value of 9 now falls under the less-than rule and
        // gives -15.
        abondance10calculation1.setIfValue(10);
        abondance10calculation1.setAction("15");
        abondance10calculation1.setGameTypeId(abondance10.getGameTypeId());

        GameTypeCalculation abondance10calculation2 = new GameTypeCalculation();
        abondance10calculation2.setIfValue(10);
        abondance10calculation2.setCondition(CONDITION_LESS_THAN);
        abondance10calculation2.setAction("-15");
        abondance10calculation2.setGameTypeId(abondance10.getGameTypeId());

        // abondance 10 calculations
        ArrayList<GameTypeCalculation> abondance10calculations = new ArrayList<GameTypeCalculation>(
                Arrays.asList(abondance10calculation1, abondance10calculation2));


        // abondance 11
        GameType abondance11 = new GameType(
                context.getString(R.string.gametype_abondance_11),
                context.getString(R.string.gametype_abondance11_description));
        abondance11.setNumberOfPlayers(1L);

        GameTypeCalculation abondance11calculation1 = new GameTypeCalculation();
        abondance11calculation1.setCondition(CONDITION_GREATER_THAN_OR_EQUAL);
        // Threshold 11: a value of 11 meets the first rule and 10 meets the second.
        abondance11calculation1.setIfValue(11);
        abondance11calculation1.setAction("15");
        abondance11calculation1.setGameTypeId(abondance11.getGameTypeId());

        GameTypeCalculation abondance11calculation2 = new GameTypeCalculation();
        abondance11calculation2.setIfValue(11);
        abondance11calculation2.setCondition(CONDITION_LESS_THAN);
        abondance11calculation2.setAction("-15");
        abondance11calculation2.setGameTypeId(abondance11.getGameTypeId());

        // abondance 11 calculations
        ArrayList<GameTypeCalculation> abondance11calculations = new ArrayList<GameTypeCalculation>(
                Arrays.asList(abondance11calculation1, abondance11calculation2));


        // abondance 12
        GameType abondance12 = new GameType(
                context.getString(R.string.gametype_abondance_12),
                context.getString(R.string.gametype_abondance12_description));
        abondance12.setNumberOfPlayers(1L);

        GameTypeCalculation abondance12calculation1 = new GameTypeCalculation();
        abondance12calculation1.setCondition(CONDITION_GREATER_THAN_OR_EQUAL);
        // Threshold 12: a value of 12 gives 15 and 11 gives -15.
        abondance12calculation1.setIfValue(12);
        abondance12calculation1.setAction("15");
        abondance12calculation1.setGameTypeId(abondance12.getGameTypeId());

        GameTypeCalculation abondance12calculation2 = new GameTypeCalculation();
        abondance12calculation2.setIfValue(12);
        abondance12calculation2.setCondition(CONDITION_LESS_THAN);
        abondance12calculation2.setAction("-15");
        abondance12calculation2.setGameTypeId(abondance12.getGameTypeId());

        // abondance 12 calculations
        ArrayList<GameTypeCalculation> abondance12calculations = new ArrayList<GameTypeCalculation>(
                Arrays.asList(abondance12calculation1, abondance12calculation2));


        // go alone
        GameType goAlone = new GameType(
                context.getString(R.string.gametype_go_alone),
                context.getString(R.string.gametype_go_alone_description));
        // Go alone is a one-player type with three rules instead of two, and its actions are
        // expressions in x rather than fixed numbers.
        goAlone.setNumberOfPlayers(1L);

        // behalen
        GameTypeCalculation goAloneCalculation1 = new GameTypeCalculation();
        // This rule and the next both hold for 13, and the list keeps this one first. Traced: (6 +
        // 3 * (13 - 5)) * 2 = 60, which is twice the 30 the next expression gives at 13.
        goAloneCalculation1.setIfValue(13);
        goAloneCalculation1.setCondition(CONDITION_EQUALS);
        goAloneCalculation1.setAction("(6 + (3 * (x - 5))) * 2");
        goAloneCalculation1.setGameTypeId(goAlone.getGameTypeId());

        // for >= threshold
        GameTypeCalculation goAloneCalculation2 = new GameTypeCalculation();
        // From 5 up, each extra unit adds 3. x = 5 gives 6, and x = 7 gives 6 + 3 * 2 = 12.
        goAloneCalculation2.setIfValue(5);
        goAloneCalculation2.setCondition(CONDITION_GREATER_THAN_OR_EQUAL);
        goAloneCalculation2.setAction("6 + (3 * (x - 5))");
        goAloneCalculation2.setGameTypeId(goAlone.getGameTypeId());

        // for < threshold
        GameTypeCalculation goAloneCalculation3 = new GameTypeCalculation();
        // Below 5, each missing unit takes away 6 more. x = 4 gives -6 + (-6 * 1) = -12, and x = 3
        // gives -18.
        goAloneCalculation3.setIfValue(5);
        goAloneCalculation3.setCondition(CONDITION_LESS_THAN);
        goAloneCalculation3.setAction("-6 + (-6 * (5 - x))");
        goAloneCalculation3.setGameTypeId(goAlone.getGameTypeId());

        // go alone calculations
        ArrayList<GameTypeCalculation> goAloneCalculations = new ArrayList<GameTypeCalculation>(
                Arrays.asList(goAloneCalculation1, goAloneCalculation2, goAloneCalculation3));


        // ask and join
        GameType askAndJoin = new GameType(
                context.getString(R.string.gametype_ask_and_join),
                context.getString(R.string.gametype_ask_and_join_description));
        // Ask and join is a two-player type. It uses the same three-rule shape as go alone, with
        // threshold 8 and steps of 1 up and 2 down.
        askAndJoin.setNumberOfPlayers(2L);

        // behalen
        GameTypeCalculation askAndJoinCalculation1 = new GameTypeCalculation();
        // As with go alone, 13 also meets the next rule. This one doubles the result: (2 + 1 * (13
        // - 8)) * 2 = 14.
        askAndJoinCalculation1.setIfValue(13);
        askAndJoinCalculation1.setCondition(CONDITION_EQUALS);
        askAndJoinCalculation1.setAction("(2 + (1 * (x - 8))) * 2");
        askAndJoinCalculation1.setGameTypeId(askAndJoin.getGameTypeId());

        // for >= threshold
        GameTypeCalculation askAndJoinCalculation2 = new GameTypeCalculation();
        // x = 8 gives 2, and x = 10 gives 2 + 2 = 4.
        askAndJoinCalculation2.setIfValue(8);
        askAndJoinCalculation2.setCondition(CONDITION_GREATER_THAN_OR_EQUAL);
        askAndJoinCalculation2.setAction("2 + (1 * (x - 8))");
        askAndJoinCalculation2.setGameTypeId(askAndJoin.getGameTypeId());

        // for < threshold
        GameTypeCalculation askAndJoinCalculation3 = new GameTypeCalculation();
        // x = 7 gives -2 + (-2 * 1) = -4, and x = 6 gives -6.
        askAndJoinCalculation3.setIfValue(8);
        askAndJoinCalculation3.setCondition(CONDITION_LESS_THAN);
        askAndJoinCalculation3.setAction("-2 + (-2 * (8 - x))");
        askAndJoinCalculation3.setGameTypeId(askAndJoin.getGameTypeId());

        // ask and join calculations
        ArrayList<GameTypeCalculation> askAndJoinCalculations = new ArrayList<GameTypeCalculation>(
                Arrays.asList(askAndJoinCalculation1, askAndJoinCalculation2, askAndJoinCalculation3));

        // troel
        GameType troel = new GameType(
                context.getString(R.string.gametype_troel),
                context.getString(R.string.gametype_troel_description));
        // Troel is a two-player type that takes the ask-and-join expressions and doubles each one.
        troel.setNumberOfPlayers(2L);

        // behalen
        GameTypeCalculation troelCalculation1 = new GameTypeCalculation();
        // x = 13 gives ((2 + 5) * 2) * 2 = 28, double ask and join's 14.
        troelCalculation1.setCondition(CONDITION_EQUALS);
        troelCalculation1.setIfValue(13);
        troelCalculation1.setAction("((2 + (1 * (x - 8))) * 2) * 2");
        troelCalculation1.setGameTypeId(troel.getGameTypeId());

        // for >= threshold
        GameTypeCalculation troelCalculation2 = new GameTypeCalculation();
        // x = 8 gives 4, and x = 10 gives 8.
        troelCalculation2.setCondition(CONDITION_GREATER_THAN_OR_EQUAL);
        troelCalculation2.setIfValue(8);
        troelCalculation2.setAction("(2 + (1 * (x - 8))) * 2");
        troelCalculation2.setGameTypeId(troel.getGameTypeId());

        // for < threshold
        GameTypeCalculation troelCalculation3 = new GameTypeCalculation();
        // x = 7 gives (-2 + -2) * 2 = -8, and x = 6 gives -12.
        troelCalculation3.setIfValue(8);
        troelCalculation3.setCondition(CONDITION_LESS_THAN);
        troelCalculation3.setAction("(-2 + (-2 * (8 - x))) * 2");
        troelCalculation3.setGameTypeId(troel.getGameTypeId());

        // troel calculations
        ArrayList<GameTypeCalculation> troelCalculations = new ArrayList<GameTypeCalculation>(
                Arrays.asList(troelCalculation1, troelCalculation2, troelCalculation3));


        // misery (misere)
        GameType misery = new GameType(
                context.getString(R.string.gametype_misery),
                context.getString(R.string.gametype_misery_description));
        // Misery is a one-player type whose rules compare against 0.
        misery.setNumberOfPlayers(1L);

        // lowest round score = 0 points
        GameTypeCalculation miseryCalculation1 = new GameTypeCalculation();
        // Exactly 0 gives 15 and anything above 0 gives -15. By the condition names, a negative
        // value meets neither rule.
        miseryCalculation1.setIfValue(0);
        miseryCalculation1.setCondition(CONDITION_EQUALS);
        miseryCalculation1.setAction("15");
        miseryCalculation1.setGameTypeId(misery.getGameTypeId());

        // any other round score > 0 points
        GameTypeCalculation miseryCalculation2 = new GameTypeCalculation();
        miseryCalculation2.setIfValue(0);
        miseryCalculation2.setCondition(CONDITION_GREATER_THAN);
        miseryCalculation2.setAction("-15");
        miseryCalculation2.setGameTypeId(misery.getGameTypeId());

        // misery calculations
        ArrayList<GameTypeCalculation> miseryCalculations = new ArrayList<GameTypeCalculation>(
                Arrays.asList(miseryCalculation1, miseryCalculation2));


        // misery on table (schoppen)
        GameType miseryTable = new GameType(
                context.getString(R.string.gametype_misery_table),
                context.getString(R.string.gametype_misery_table_description));
        // Misery on the table has the same shape as misery with double the stakes.
        miseryTable.setNumberOfPlayers(1L);

        // lowest round score = 0 points
        GameTypeCalculation miseryTableCalculation1 = new GameTypeCalculation();
        // Exactly 0 gives 30 and anything above 0 gives -30.
        miseryTableCalculation1.setIfValue(0);
        miseryTableCalculation1.setCondition(CONDITION_EQUALS);
        miseryTableCalculation1.setAction("30");
        miseryTableCalculation1.setGameTypeId(miseryTable.getGameTypeId());

        // any other round score > 0 points
        GameTypeCalculation miseryTableCalculation2 = new GameTypeCalculation();
        miseryTableCalculation2.setIfValue(0);
        miseryTableCalculation2.setCondition(CONDITION_GREATER_THAN);
        miseryTableCalculation2.setAction("-30");
        miseryTableCalculation2.setGameTypeId(miseryTable.getGameTypeId());

        // misery on table calculations
        ArrayList<GameTypeCalculation> miseryTableCalculations = new ArrayList<GameTypeCalculation>(
                Arrays.asList(miseryTableCalculation1, miseryTableCalculation2));


        // misery with two
        GameType miseryWithTwo = new GameType(
                context.getString(R.string.gametype_misery_with_two),
                context.getString(R.string.gametype_misery_with_two_description));
        // The only type in this set with the misery-with-two flag. GameTypeAdapter draws this
        // type's row in grey and hides its pencil.
        miseryWithTwo.setMiseryWithTwo(1); // special case
        // Two players, with stakes of 5 for exactly 0 and -5 above 0, a third of plain misery's
        // 15.
        miseryWithTwo.setNumberOfPlayers(2L);

        // lowest round score = 0 points
        GameTypeCalculation miseryWithTwoCalculation1 = new GameTypeCalculation();
        miseryWithTwoCalculation1.setIfValue(0);
        miseryWithTwoCalculation1.setCondition(CONDITION_EQUALS);
        miseryWithTwoCalculation1.setAction("5");
        miseryWithTwoCalculation1.setGameTypeId(miseryWithTwo.getGameTypeId());

        // any other round score > 0 points
        GameTypeCalculation miseryWithTwoCalculation2 = new GameTypeCalculation();
        miseryWithTwoCalculation2.setIfValue(0);
        miseryWithTwoCalculation2.setCondition(CONDITION_GREATER_THAN);
        miseryWithTwoCalculation2.setAction("-5");
        miseryWithTwoCalculation2.setGameTypeId(miseryWithTwo.getGameTypeId());

        // misery with two calculations
        ArrayList<GameTypeCalculation> miseryWithTwoCalculations = new ArrayList<GameTypeCalculation>(
                Arrays.asList(miseryWithTwoCalculation1, miseryWithTwoCalculation2));


        // solo slim
        GameType soloSlim = new GameType(
                context.getString(R.string.gametype_solo_slim),
                context.getString(R.string.gametype_solo_slim_description));
        // Solo slim is a one-player type scored all-or-nothing at 13.
        soloSlim.setNumberOfPlayers(1L);

        // all 13 tricks
        GameTypeCalculation soloSlimCalculation1 = new GameTypeCalculation();
        // A value of exactly 13 gives 45 and anything below 13 gives -45. By the condition names,
        // a value above 13 meets neither rule.
        soloSlimCalculation1.setIfValue(13);
        soloSlimCalculation1.setCondition(CONDITION_EQUALS);
        soloSlimCalculation1.setAction("45");
        soloSlimCalculation1.setGameTypeId(soloSlim.getGameTypeId());

        // fewer than 13 tricks
        GameTypeCalculation soloSlimCalculation2 = new GameTypeCalculation();
        soloSlimCalculation2.setIfValue(13);
        soloSlimCalculation2.setCondition(CONDITION_LESS_THAN);
        soloSlimCalculation2.setAction("-45");
        soloSlimCalculation2.setGameTypeId(soloSlim.getGameTypeId());

        // solo slim calculations
        ArrayList<GameTypeCalculation> soloSlimCalculations = new ArrayList<GameTypeCalculation>(
                Arrays.asList(soloSlimCalculation1, soloSlimCalculation2));


        // solo slim in troef
        GameType soloSlimInTroef = new GameType(
                context.getString(R.string.gametype_solo_slim_in_troef),
                context.getString(R.string.gametype_solo_slim_in_troef_description));
        // Solo slim in troef uses the same split at 13 as solo slim, but its stakes are uneven.
        soloSlimInTroef.setNumberOfPlayers(1L);

        // all 13 tricks
        GameTypeCalculation soloSlimInTroefCalculation1 = new GameTypeCalculation();
        // A value of 13 gives 90, while anything below 13 gives -30 rather than -90.
        soloSlimInTroefCalculation1.setIfValue(13);
        soloSlimInTroefCalculation1.setCondition(CONDITION_EQUALS);
        soloSlimInTroefCalculation1.setAction("90");
        soloSlimInTroefCalculation1.setGameTypeId(soloSlimInTroef.getGameTypeId());

        // fewer than 13 tricks
        GameTypeCalculation soloSlimInTroefCalculation2 = new GameTypeCalculation();
        soloSlimInTroefCalculation2.setIfValue(13);
        soloSlimInTroefCalculation2.setCondition(CONDITION_LESS_THAN);
        soloSlimInTroefCalculation2.setAction("-30");
        soloSlimInTroefCalculation2.setGameTypeId(soloSlimInTroef.getGameTypeId());

        // solo slim in troef calculations
        ArrayList<GameTypeCalculation> soloSlimInTroefCalculations = new ArrayList<GameTypeCalculation>(
                Arrays.asList(soloSlimInTroefCalculation1, soloSlimInTroefCalculation2));


        // hashmap relating gametypes to their calculations

        HashMap defaultGameTypes = new HashMap<
                GameType,
                ArrayList
                        >();

        // Each put pairs a type with its own rule list. How many distinct entries result depends
        // on how GameType defines equality for map keys.
        defaultGameTypes.put(abondance, abondanceCalculations);
        defaultGameTypes.put(abondance10, abondance10calculations);
        defaultGameTypes.put(abondance11, abondance11calculations);
        defaultGameTypes.put(abondance12, abondance12calculations);
        defaultGameTypes.put(troel, troelCalculations);
        defaultGameTypes.put(goAlone, goAloneCalculations);
        defaultGameTypes.put(askAndJoin, askAndJoinCalculations);
        defaultGameTypes.put(misery, miseryCalculations);
        defaultGameTypes.put(miseryTable, miseryTableCalculations);
        defaultGameTypes.put(miseryWithTwo, miseryWithTwoCalculations);
        defaultGameTypes.put(soloSlim, soloSlimCalculations);
        defaultGameTypes.put(soloSlimInTroef, soloSlimInTroefCalculations);

        // The map is new on every call and is not kept by this class.
        return defaultGameTypes;
    }

}
