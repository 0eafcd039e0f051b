/*
 * Nests ExplainBean inside DataBean inside NewQuestionBean; only ExplainBean holds data, keeping a
 * count and a score as text and a time as an int.
 */
package com.zg.bwky.bean;

public class NewQuestionBean {

    public static class DataBean {

        public static class ExplainBean {

            /**
             * num and score are Strings, so any arithmetic on them has to parse them first.
             */
            private String num;
            private String score;
            // int: Act_Start_Practice reads it with getIntExtra("exam_time")
            private int time;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }
        }
    }
}
