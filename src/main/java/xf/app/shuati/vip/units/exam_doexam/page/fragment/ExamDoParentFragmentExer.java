package xf.app.shuati.vip.units.exam_doexam.page.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.units.exam_doexam.page.activity.ExamCoverActivity;
import xf.app.shuati.vip.units.exer_doexercise.page.ExerDoexerciseParentFragmentExer;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 考试做题页: the stem and options; the chosen option is kept by the exam page, with no answer
 * shown before the paper is handed in.
 */
public class ExamDoParentFragmentExer extends Fragment {

    private static final String ARG_DATA = "data";

    public static ExamDoParentFragmentExer newInstance(String data) {
        ExamDoParentFragmentExer fragment = new ExamDoParentFragmentExer();
        Bundle args = new Bundle();
        args.putString(ARG_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exer_question, container, false);
        final ExamCoverActivity activity = (ExamCoverActivity) getActivity();
        JSONObject q = JsonUtil.toJSONObject(getArguments().getString(ARG_DATA)).getJSONArray("uiList").getJSONObject(0);
        final int index = q.getIntValue("index");
        RadioGroup rgOptions = ExerDoexerciseParentFragmentExer.showQuestion(view, q, activity.getAnswer(index));
        rgOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                activity.answer(index, (String) group.findViewById(checkedId).getTag());
            }
        });
        return view;
    }
}
