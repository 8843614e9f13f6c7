package xf.app.shuati.vip.units.exer_doexercise.page;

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
 * the analysis. Its page data comes as the argument "data", as the exam's pages do.
 */
public class ExerParseDoexerciseParentFragment extends Fragment {

    /**
     * Only data goes into the arguments; id_position is not stored.
     */
    public static ExerParseDoexerciseParentFragment newInstance(String data, int id_position) {
        return withData(new ExerParseDoexerciseParentFragment(), data);
    }

    /**
     * The fragment with the page's JSON text as its argument.
     */
    public static <T extends Fragment> T withData(T fragment, String data) {
        Bundle args = new Bundle();
        args.putString("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The first uiList entry of the page.
     */
    protected JSONObject item() {
        // The data must hold a non-empty uiList. The text is parsed again on every call.
        return JsonUtil.toJSONObject(getArguments().getString("data")).getJSONArray("uiList").getJSONObject(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exer_question, container, false);
        JSONObject q = item();
        ExerDoexerciseParentFragmentExer.showQuestion(view, q, q.getString("mine"));
        // A null mine shows the text_none label, and the result is shown in red.
        ExerDoexerciseParentFragmentExer.showAnswer(getActivity(), view, q, q.getString("mine"));
        return view;
    }
}
