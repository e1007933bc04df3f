/*
 * User profile whose nickname, real name, avatar, gender and motto can be edited. The mobile
 * number and typeId have getters only. getGenderStr turns the stored gender code into display
 * text. clone makes a field-by-field copy, in which the immutable String fields are shared.
 */
package com.rallabex.red.bean;

import com.rallabex.red.config.Constants;

public class UserBean implements Cloneable {

    private String mobile;
    private String nickName;
    private String realName;
    private String avatar;
    private int gender;
    private String motto;
    private int typeId;

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getGenderStr() {
        // Compares the code against the two Constants.Gender values. Any code that matches neither
        // gives 未填写.
        return gender == Constants.Gender.MAN ? "男" : gender == Constants.Gender.WOMAN ? "女" : "未填写";
    }

    public String getMotto() {
        return motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public int getTypeId() {
        return typeId;
    }

    @Override
    public UserBean clone() {
        try {
            return (UserBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen because the class implements Cloneable, so the checked exception is
            // turned into an error.
            throw new AssertionError(e);
        }
    }
}
