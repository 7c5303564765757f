package com.belrorel.tinyscope.models;

import com.belrorel.tinyscope.net.models.user.NUserBean;

import java.util.Objects;

/**
 * The signed-in user, stored by UserDao. id is the local row id; uid and token identify the
 * account on the backend.
 */
public class User {

    private long id;
    private int uid;
    private String token;
    private String username;
    private String nickname;
    private String avatar;
    private String cover;
    private String birthday;
    private String description;
    private int gender;
    private int profession;
    private int fans;
    private int follows;
    private int likes;

    public User() {
    }

    /**
     * A copy to edit without touching the original.
     */
    public User(User user) {
        id = user.id;
        uid = user.uid;
        token = user.token;
        username = user.username;
        nickname = user.nickname;
        avatar = user.avatar;
        cover = user.cover;
        birthday = user.birthday;
        description = user.description;
        gender = user.gender;
        profession = user.profession;
        fans = user.fans;
        follows = user.follows;
        likes = user.likes;
    }

    /**
     * From a login answer: autograph goes into description, followers into follows and num into
     * likes.
     */
    public User(NUserBean bean) {
        uid = bean.getUid();
        token = bean.getToken();
        username = bean.getUsername();
        nickname = bean.getNickname();
        avatar = bean.getAvatar();
        cover = bean.getCover();
        birthday = bean.getBirthday();
        description = bean.getAutograph();
        gender = bean.getGender();
        profession = bean.getProfession();
        fans = bean.getFans();
        follows = bean.getFollowers();
        likes = bean.getNum();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getProfession() {
        return profession;
    }

    public void setProfession(int profession) {
        this.profession = profession;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollows() {
        return follows;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    /**
     * Compares what the profile form edits (nickname, avatar, gender, birthday, profession,
     * description, cover), so the profile screens can tell that nothing was changed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof User)) {
            return false;
        }
        User user = (User) o;
        return gender == user.gender && profession == user.profession
                && Objects.equals(nickname, user.nickname) && Objects.equals(avatar, user.avatar)
                && Objects.equals(birthday, user.birthday) && Objects.equals(description, user.description)
                && Objects.equals(cover, user.cover);
    }

    @Override
    public int hashCode() {
        return Objects.hash(nickname, avatar, gender, birthday, profession, description, cover);
    }
}
