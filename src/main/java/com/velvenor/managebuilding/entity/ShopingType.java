package com.velvenor.managebuilding.entity;

import java.util.ArrayList;

/**
 * A goods kind of the shopping mall (getMobileStandardKind.ht), three levels deep: a kind, its
 * sub kinds (ChildrenBeanX) and their leaf kinds (ChildrenBean), each leaf with an icon and the
 * value the classify screen returns when it is picked.
 */
public class ShopingType {
    private String text;
    private ArrayList<ChildrenBeanX> children;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ArrayList<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ChildrenBeanX> children) {
        this.children = children;
    }

    public static class ChildrenBeanX {
        private String text;
        private ArrayList<ChildrenBean> children;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public ArrayList<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(ArrayList<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {
            private String text;
            private String value;
            private String img;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
