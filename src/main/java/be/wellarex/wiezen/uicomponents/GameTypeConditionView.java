/*
 * Displays one scoring condition as a value field, a comparison operator spinner and an action
 * field, and converts between those views and a GameTypeCalculation. Every constructor runs the
 * same setup: inflate the layout, bind the child views, fill the spinner, then attach watchers.
 * That order matters, because each step uses views produced by the step before it. buildCondition
 * reads the three inputs into a calculation, and setCondition writes one back. In both directions
 * the operator is stored as its spinner position, not as its symbol.
 */
package be.wellarex.wiezen.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import be.wellarex.whist.R;
import be.wellarex.wiezen.model.GameTypeCalculation;
import be.wellarex.wiezen.helpers.StringUtils;

import java.util.Arrays;
import java.util.List;

public class GameTypeConditionView extends LinearLayout {

    /**
     * Package-visible so ConditionValueWatcher can replace its text and move its cursor.
     */
    EditText valueEditText;
    private Spinner operatorSpinner;
    private EditText actionEditText;

    public GameTypeConditionView(Context context) {
        super(context);
        this.initView();
    }

    public GameTypeConditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public GameTypeConditionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_gametype_condition, this);
        bindViews();
        setupSpinner();
        setupWatchers();
    }

    private void bindViews() {
        operatorSpinner = (Spinner) findViewById(R.id.activity_game_type_condition_spinner);
        valueEditText = (EditText) findViewById(R.id.activity_game_type_condition_edittext);
        actionEditText = (EditText) findViewById(R.id.activity_game_type_action_edittext);
    }

    private void setupSpinner() {
        // The position in this list is the ordinal that buildCondition saves and setCondition
        // restores, so ">=" is stored as 2; reordering the list changes the meaning of ordinals
        // that are already stored.
        List<String> spinnerArray = Arrays.asList("=", ">", ">=", "<", "<=");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        operatorSpinner.setAdapter(adapter);
    }

    private void setupWatchers() {
        valueEditText.addTextChangedListener(new ConditionValueWatcher(this));
        actionEditText.addTextChangedListener(new ActionTextWatcher(this));
    }

    public GameTypeCalculation buildCondition() {
        GameTypeCalculation calculation = new GameTypeCalculation();
        // When either text counts as blank for StringUtils.isBlank, null is returned instead of a
        // partly filled calculation.
        if (!StringUtils.isBlank(valueEditText.getText().toString()) && !StringUtils.isBlank(actionEditText.getText().toString())) {
            calculation.setIfValue(Integer.parseInt(valueEditText.getText().toString()));
            calculation.setConditionOrdinal(operatorSpinner.getSelectedItemPosition());
            calculation.setAction(actionEditText.getText().toString());
        } else {
            calculation = null;
        }
        return calculation;
    }

    public void setCondition(GameTypeCalculation calculation) {
        // A null calculation leaves the current inputs unchanged.
        if (calculation != null) {
            // Writing the value text triggers ConditionValueWatcher, which clamps the value to the
            // 0 to 13 range.
            valueEditText.setText(Integer.toString(calculation.getIfValue()));
            actionEditText.setText(calculation.getAction());
            operatorSpinner.setSelection(calculation.getConditionOrdinal());
        }
    }
}
