// Stand-in for the maker's Pdu framework (not to be had): the reply callback of an Api request.
package cn.net.liantigou.pdu.api;

public interface ApiCallBack {

    /** The server's reply text; dp_isupdated tells whether it patched the data pool. */
    void onResponse(String success_result, boolean dp_isupdated);

    void onError(String failed_result);
}
