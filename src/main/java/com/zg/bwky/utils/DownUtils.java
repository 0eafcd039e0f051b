package com.zg.bwky.utils;

import com.google.gson.Gson;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.zg.bwky.bean.ResourseBean;
import com.zg.bwky.bean.ResourseBean2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user's downloads in Constants.MY_CACHE_PATH. Each download keeps its folder
 * (ResourseBean.DataBean) as JSON in extra2 and its file (ResourseBean2.DataBean) in extra3.
 */
public class DownUtils {

    private static List<Progress> progresses() {
        return DownloadManager.getInstance().getFolderProgress(Constants.MY_CACHE_PATH, SPhelper.getString("userid"));
    }

    private static List<Progress> withStatus(int... statuses) {
        List<Progress> list = new ArrayList<>();
        for (Progress progress : progresses()) {
            for (int status : statuses) {
                if (progress.status == status) {
                    list.add(progress);
                }
            }
        }
        return list;
    }

    /** Finished downloads whose file is still there. */
    private static List<Progress> finished() {
        List<Progress> list = new ArrayList<>();
        for (Progress progress : withStatus(Progress.FINISH)) {
            if (new File(Constants.MY_CACHE_PATH + progress.fileName).isFile()) {
                list.add(progress);
            }
        }
        return list;
    }

    /** The folders that hold finished downloads, one entry per cate_id. */
    public static List<ResourseBean.DataBean> getAllDownFolder() {
        Map<String, ResourseBean.DataBean> folders = new LinkedHashMap<>();
        for (Progress progress : finished()) {
            if (progress.extra2 != null) {
                ResourseBean.DataBean folder = new Gson().fromJson(progress.extra2.toString(), ResourseBean.DataBean.class);
                String cateId = String.valueOf(folder.getCate_id());
                if (!folders.containsKey(cateId)) {
                    folders.put(cateId, folder);
                }
            }
        }
        return new ArrayList<>(folders.values());
    }

    /** Downloads running now. */
    public static List<Progress> getDownFolder() {
        return withStatus(Progress.LOADING);
    }

    /** Downloads paused or stopped by an error. */
    public static List<Progress> getDownStop() {
        return withStatus(Progress.PAUSE, Progress.ERROR);
    }

    public static List<Progress> getDownWAITING() {
        return withStatus(Progress.WAITING);
    }

    /** The finished files of the folder with this cate_id. */
    public static List<ResourseBean2.DataBean> getFileForFolder(String cateId) {
        Gson gson = new Gson();
        List<ResourseBean2.DataBean> files = new ArrayList<>();
        for (Progress progress : finished()) {
            if (progress.extra2 != null && progress.extra3 != null) {
                ResourseBean.DataBean folder = gson.fromJson(progress.extra2.toString(), ResourseBean.DataBean.class);
                if (cateId.equals(String.valueOf(folder.getCate_id()))) {
                    files.add(gson.fromJson(progress.extra3.toString(), ResourseBean2.DataBean.class));
                }
            }
        }
        return files;
    }

    /** True when this file has finished downloading and is still on disk. */
    public static boolean isHave(String fileName) {
        for (Progress progress : finished()) {
            if (fileName.equals(progress.fileName)) {
                return true;
            }
        }
        return false;
    }

    /** Removes the file and its download entry. */
    public static void deletFile(String fileName) {
        for (Progress progress : progresses()) {
            if (fileName.equals(progress.fileName)) {
                OkDownload.restore(Collections.singletonList(progress)).get(0).remove(true);
            }
        }
        new File(Constants.MY_CACHE_PATH + fileName).delete();
    }
}
