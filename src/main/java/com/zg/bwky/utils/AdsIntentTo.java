/*
 * Turns an advertisement's type code and value into an activity launch from the stored context.
 * Types 1, 2, 3 and 5 start Act_CourseDetail, Act_ModelCompetition, Act_ConsultationDetail or
 * Act_Web, but start Act_Login instead when IsLoginUtil reports no login. Type 6 starts
 * Act_CourseList without that check, and type 4 or any other code does nothing.
 */
package com.zg.bwky.utils;

import android.content.Context;
import android.content.Intent;

import com.zg.bwky.activity.Act_ConsultationDetail;
import com.zg.bwky.activity.Act_CourseDetail;
import com.zg.bwky.activity.Act_CourseList;
import com.zg.bwky.activity.Act_Login;
import com.zg.bwky.activity.Act_ModelCompetition;
import com.zg.bwky.activity.Act_Web;

public class AdsIntentTo {

    private Context mContext;

    public AdsIntentTo(Context context){
        mContext=context;
    }

    /**
     * A null type makes the String switch throw NullPointerException. value becomes the extra each
     * target reads (course_id, id, url or course_ids), and name is passed only to Act_Web and
     * Act_CourseList. Example: ("1", "42", x) while logged in starts Act_CourseDetail with
     * course_id "42"; Act_ModelCompetition receives neither value.
     */
    public void adsInto(String type,String value,String name){
        switch (type){
            case "1":
                if (IsLoginUtil.isLogin()) {
                    Intent intent=new Intent(mContext, Act_CourseDetail.class);
                    intent.putExtra("course_id", value);
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, Act_Login.class);
                    mContext.startActivity(intent);
                }
                break;
            case "2":
                if (IsLoginUtil.isLogin()) {
                    Intent intent=new Intent(mContext, Act_ModelCompetition.class);
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, Act_Login.class);
                    mContext.startActivity(intent);
                }
                break;
            case "3":
                if (IsLoginUtil.isLogin()) {
                    Intent intent=new Intent(mContext, Act_ConsultationDetail.class);
                    intent.putExtra("id", value);
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, Act_Login.class);
                    mContext.startActivity(intent);
                }
                break;
            case "4":
            break;
            case "5":
                if (IsLoginUtil.isLogin()) {
                    Intent intent = new Intent(mContext, Act_Web.class);
                    intent.putExtra("url", value);
                    intent.putExtra("name", name);
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, Act_Login.class);
                    mContext.startActivity(intent);
                }
                break;
            case "6":
                Intent intent = new Intent(mContext, Act_CourseList.class);
                intent.putExtra("course_ids", value);
                intent.putExtra("name", name);
                mContext.startActivity(intent);
            break;
        }
    }
}
