/*
 * Builds one practice question page from the host activity's page data. The stem and lettered
 * options are drawn first. If the activity already holds an answer for the question's index, the
 * result and analysis show at once. Otherwise the first option the user checks is recorded through
 * the activity and the same result view appears. Below that, a note list is filled from the page's
 * "notes" object, and changes the adapter reports are written back with keepNote. The static
 * showQuestion and showAnswer only touch the given view and JSON, and showQuestion must run first
 * because showAnswer disables the buttons it adds.
 */
package xf.app.shuati.vip.units.exer_doexercise.page;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.exer_doexercise.adapter.ExerNoteAdapter;
import xf.app.shuati.vip.units.exer_doexercise.model.NoteBean;

/**
 * 做题页: the stem and options; choosing an option records it and shows the answer and analysis.
 * Under it the question's notes (ExerNoteAdapter) with a "more" row.
 */
public class ExerDoexerciseParentFragmentExer extends Fragment {

    /**
     * Argument key; the page number travels as a String and is parsed back in onCreateView, so a
     * non-numeric value throws NumberFormatException there.
     */
    private static final String ARG_INDEX = "index";
    /**
     * Host cast from getActivity() in onCreateView; attaching this fragment to another activity
     * type throws ClassCastException, and showNotes needs it set first.
     */
    private ExerDoexerciseActivity activity;
    /**
     * Pager position of this page, used for page data and keepNote; the question's own "index"
     * field, not this, keys the answers.
     */
    private int page;
    /**
     * Created in onCreateView, so showNotes called before the view exists throws
     * NullPointerException.
     */
    private ExerNoteAdapter noteAdapter;

    public static ExerDoexerciseParentFragmentExer newInstance(String index) {
        ExerDoexerciseParentFragmentExer fragment = new ExerDoexerciseParentFragmentExer();
        Bundle args = new Bundle();
        args.putString(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_exer_question, container, false);
        activity = (ExerDoexerciseActivity) getActivity();
        page = Integer.parseInt(getArguments().getString(ARG_INDEX));
        final JSONObject q = activity.getPageData(page);
        // Answers are stored by the question's "index" field, so the same question finds its
        // answer whatever pager position shows it.
        final int index = q.getIntValue("index");
        String mine = activity.getAnswer(index);
        RadioGroup rgOptions = showQuestion(view, q, mine);
        // An answered question gets no listener, and showAnswer disables every option, so a
        // restored answer cannot be changed.
        if (mine != null) {
            showAnswer(activity, view, q, mine);
        } else {
            rgOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The tag set in showQuestion is the option letter, e.g. "C" for the third
                    // button.
                    String option = (String) group.findViewById(checkedId).getTag();
                    // Recorded before showAnswer disables the buttons, so the user can pick only
                    // once in this view.
                    activity.answer(index, option);
                    showAnswer(activity, view, q, option);
                }
            });
        }

        TextView tvNoteTitle = (TextView) view.findViewById(R.id.tv_note_title);
        tvNoteTitle.setVisibility(View.VISIBLE);
        tvNoteTitle.setText(ExerDoexerciseActivity.text(activity, "data.question.notearea_title"));
        tvNoteTitle.setTextColor(Style.gray1);
        tvNoteTitle.setBackgroundColor(Style.gray6);
        RecyclerView rvNote = (RecyclerView) view.findViewById(R.id.rv_note);
        rvNote.setVisibility(View.VISIBLE);
        // With nested scrolling off the note list moves with the whole page instead of scrolling
        // on its own.
        rvNote.setNestedScrollingEnabled(false);
        rvNote.setLayoutManager(new LinearLayoutManager(activity));
        noteAdapter = new ExerNoteAdapter(activity, q.getString("qid"),
                ExerDoexerciseActivity.text(activity, "data.question.notearea_text_noselfnote"));
        rvNote.setAdapter(noteAdapter);
        // A like that the server confirmed (ExerNoteViewHolder) is kept in the page's data.
        noteAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Only the first position of the changed range is kept, and the item there must be
                // a NoteBean.
                activity.keepNote(page, positionStart, (NoteBean) noteAdapter.getItem(positionStart));
            }
        });
        showNotes();
        return view;
    }

    /**
     * Lists the question's notes: the others' first, then the user's own, then the "more" row.
     */
    public void showNotes() {
        // Read fresh from the activity each call, so a second call redraws from whatever keepNote
        // or a reload left there.
        JSONObject notes = activity.getPageData(page).getJSONObject("notes");
        List<NoteBean> noteList = new ArrayList<>(notes.getJSONArray("others").toJavaList(NoteBean.class));
        // The page data must hold a "self" object; with two others the list becomes [o1, o2,
        // self].
        noteList.add(notes.getObject("self", NoteBean.class));
        // The last entry is always self here, marked as the end of the notes; "more" is added
        // after it, e.g. at position 3 above.
        noteList.get(noteList.size() - 1).isEnd = true;
        // Cleared first so a repeated call replaces the rows instead of appending a second set.
        noteAdapter.clear();
        noteAdapter.addAll(noteList);
        noteAdapter.add("more");
    }

    /**
     * Fills the stem and one radio button per option ("A. …", tagged with its letter) into a
     * fragment_exer_question view; the option mine (a letter or null) is checked.
     */
    public static RadioGroup showQuestion(View view, JSONObject q, String mine) {
        TextView tvStem = (TextView) view.findViewById(R.id.tv_stem);
        // The shown number is index + 1, so index 0 appears as "1. ".
        tvStem.setText((q.getIntValue("index") + 1) + ". " + q.getString("stem"));
        tvStem.setTextColor(Style.gray1);
        tvStem.setTextSize(SkbApp.style.fontsize(32, false));
        RadioGroup rgOptions = (RadioGroup) view.findViewById(R.id.rg_options);
        JSONArray options = q.getJSONArray("options");
        for (int i = 0; i < options.size(); i++) {
            // Letters follow position: i = 0 gives "A", i = 2 gives "C".
            String letter = String.valueOf((char) ('A' + i));
            RadioButton rb = new RadioButton(view.getContext());
            rb.setTag(letter);
            rb.setText(letter + ". " + options.getString(i));
            rb.setTextColor(Style.gray2);
            rb.setTextSize(SkbApp.style.fontsize(30, false));
            // Added before check(), since RadioGroup gives a child without an id a generated one
            // when it is added.
            rgOptions.addView(rb);
            // A null mine matches no letter, so nothing is checked.
            if (letter.equals(mine)) {
                // onCreateView sets its listener only after this returns, so restoring a saved
                // answer does not record it again.
                rgOptions.check(rb.getId());
            }
        }
        return rgOptions;
    }

    /**
     * Locks the options and shows the right answer next to the user's (green when they match, red
     * otherwise) and the analysis; the labels come from the unit data's data.question.
     */
    public static void showAnswer(Activity activity, View view, JSONObject q, String mine) {
        RadioGroup rgOptions = (RadioGroup) view.findViewById(R.id.rg_options);
        for (int i = 0; i < rgOptions.getChildCount(); i++) {
            rgOptions.getChildAt(i).setEnabled(false);
        }
        String answer = q.getString("answer");
        TextView tvResult = (TextView) view.findViewById(R.id.tv_result);
        tvResult.setVisibility(View.VISIBLE);
        // Example: answer "B", mine "C" gives text_answer + "B", four spaces, text_mine + "C" in
        // red; a null mine shows text_none instead.
        tvResult.setText(ExerDoexerciseActivity.text(activity, "data.question.text_answer") + answer + "    "
                + ExerDoexerciseActivity.text(activity, "data.question.text_mine")
                + (mine != null ? mine : ExerDoexerciseActivity.text(activity, "data.question.text_none")));
        // answer.equals(null) is false, so an unanswered question shows red; "answer" must be
        // present or this throws NullPointerException.
        tvResult.setTextColor(answer.equals(mine) ? Style.green1 : Style.red1);
        TextView tvAnalysis = (TextView) view.findViewById(R.id.tv_analysis);
        tvAnalysis.setVisibility(View.VISIBLE);
        tvAnalysis.setText(ExerDoexerciseActivity.text(activity, "data.question.text_analysis") + q.getString("analysis"));
        tvAnalysis.setTextColor(Style.gray2);
    }
}
