/*
 * Mirrors a nested about-us record in three levels: the top object holds AboutUs, which holds the
 * social handles and the contact details. Every field is only read through getters, and none is
 * set in this code, so any getter returns null when the data lacked that part.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * The company's about-us data: its social network handles and its ways of contact, with the about text.
 */
public class Ser_AboutUs {
    /**
     * Distinct from Communication.about_us: this one is the nested record, while that one is the
     * about text itself.
     */
    private AboutUs about_us;

    public AboutUs getAboutUs() {
        return about_us;
    }

    public static class AboutUs {
        private SocialNetworks social_networks;
        private Communication communication;

        public SocialNetworks getSocialNetworks() {
            return social_networks;
        }

        public Communication getCommunication() {
            return communication;
        }
    }

    /**
     * Each handle is returned as stored; no prefix or link is built here.
     */
    public static class SocialNetworks {
        private String telegram;
        private String whatsapp;
        private String instagram;
        private String youtube;
        private String facebook;
        private String twitter;
        private String website;
        private String aparat;

        public String getTelegram() {
            return telegram;
        }

        public String getWhatsapp() {
            return whatsapp;
        }

        public String getInstagram() {
            return instagram;
        }

        public String getYoutube() {
            return youtube;
        }

        public String getFacebook() {
            return facebook;
        }

        public String getTwitter() {
            return twitter;
        }

        public String getWebsite() {
            return website;
        }

        public String getAparat() {
            return aparat;
        }
    }

    /**
     * Phone may hold several numbers separated by commas; about_us is HTML.
     */
    public static class Communication {
        private String phone;
        private String email;
        private String address;
        private String about_us;

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Same name as Ser_AboutUs.getAboutUs, but this one returns the about text as a string,
         * not an object.
         */
        public String getAboutUs() {
            return about_us;
        }
    }
}
