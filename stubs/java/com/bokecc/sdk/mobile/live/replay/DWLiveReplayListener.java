// Stand-in for the vendor live SDK (com.bokecc.sdk.mobile.live), not served: replay events.
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;

import java.util.ArrayList;
import java.util.TreeSet;

public interface DWLiveReplayListener {
    void onInitFinished();

    void onPageInfoList(ArrayList<ReplayPageInfo> list);

    void onChatMessage(TreeSet<ReplayChatMsg> chatMsgs);

    void onQuestionAnswer(TreeSet<ReplayQAMsg> qaMsgs);

    void onBroadCastMessage(ArrayList<ReplayBroadCastMsg> msgs);

    void onException(DWLiveException e);

    void onPageChange(String pageUrl, String pageName, int docId, int page);
}
