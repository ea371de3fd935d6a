package com.dravivan.seller.jpush.model.entity;

import java.io.Serializable;

/**
 * Holder of the notice lines shown by NoticeView.
 */
public class HomeAppointBean implements Serializable {

    /**
     * One line of the home notice marquee (NoticeView).
     */
    public static class HomeAppointData implements Serializable {

        private String Name;
        private String ClerkName;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getClerkName() {
            return ClerkName;
        }

        public void setClerkName(String ClerkName) {
            this.ClerkName = ClerkName;
        }
    }
}
