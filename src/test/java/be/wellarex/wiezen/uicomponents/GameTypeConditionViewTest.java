/*
 * Fills the value and formula fields of a GameTypeConditionView built on the application context.
 * It then checks what buildCondition makes of them and how the fields filter text that is set on
 * them.
 */
package be.wellarex.wiezen.uicomponents;

import android.widget.EditText;
import android.widget.Spinner;

import be.wellarex.whist.R;
import be.wellarex.wiezen.model.Condition;
import be.wellarex.wiezen.model.GameTypeCalculation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GameTypeConditionViewTest {

    private final GameTypeConditionView view = new GameTypeConditionView(RuntimeEnvironment.getApplication());
    private final EditText value = (EditText) view.findViewById(R.id.activity_game_type_condition_edittext);
    private final EditText formula = (EditText) view.findViewById(R.id.activity_game_type_action_edittext);

    @Test
    public void aRowWithoutValueOrFormulaIsNoCondition() {
        value.setText("5");
        // Whitespace counts as an empty formula, so a value alone still gives null.
        formula.setText(" ");
        assertNull(view.buildCondition());
        value.setText("");
        formula.setText("x");
        assertNull(view.buildCondition());
        value.setText("5");
        ((Spinner) view.findViewById(R.id.activity_game_type_condition_spinner)).setSelection(4);
        GameTypeCalculation condition = view.buildCondition();
        assertEquals(5, (int) condition.getIfValue());
        assertEquals(Condition.CONDITION_LESS_THAN_OR_EQUAL, condition.getCondition());
        assertEquals("x", condition.getAction());
    }

    @Test
    public void theValueStaysWithin0And13AndTheFormulaKeepsOnlyWhatTheParserReads() {
        value.setText("20");
        // Setting 20 is clamped to 13 as the text is set.
        assertEquals("13", value.getText().toString());
        formula.setText("2a*(X - 1)!^2;");
        // The a, ! and ; are dropped, while the digits, operators, parentheses, spaces and the
        // uppercase X remain.
        assertEquals("2*(X - 1)^2", formula.getText().toString());
    }
}
