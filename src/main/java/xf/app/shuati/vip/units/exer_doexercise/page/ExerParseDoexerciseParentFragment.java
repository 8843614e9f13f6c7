package xf.app.shuati.vip.units.exer_doexercise.page;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 错题解析: a question page with the user's answer (uiList[0].mine) against the right one, and
 * the analysis.
 */
public class ExerParseDoexerciseParentFragment extends Fragment {

    private static final String ARG_DATA = "data";
    private static final String ARG_ID_POSITION = "id_position";

    public static ExerParseDoexerciseParentFragment newInstance(String data, int id_position) {
        ExerParseDoexerciseParentFragment fragment = new ExerParseDoexerciseParentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DATA, data);
        args.putInt(ARG_ID_POSITION, id_position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return parse(getActivity(), inflater, container, getArguments().getString(ARG_DATA));
    }

    /**
     * A fragment_exer_question view showing the page's question answered and explained.
     */
    public static View parse(Activity activity, LayoutInflater inflater, ViewGroup container, String data) {
        View view = inflater.inflate(R.layout.fragment_exer_question, container, false);
        JSONObject q = JsonUtil.toJSONObject(data).getJSONArray("uiList").getJSONObject(0);
        ExerDoexerciseParentFragmentExer.showQuestion(view, q, q.getString("mine"));
        ExerDoexerciseParentFragmentExer.showAnswer(activity, view, q, q.getString("mine"));
        return view;
    }
}
