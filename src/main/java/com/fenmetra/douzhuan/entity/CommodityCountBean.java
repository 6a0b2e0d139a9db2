/*
 * Holds four counts as strings and gives them value equality, a matching hash and a readable
 * toString.
 */
package com.fenmetra.douzhuan.entity;

import java.io.Serializable;
import java.util.Objects;

/**
 * Four counts held as strings. equals compares them with Objects.equals, so null
 * fields are tolerated. hashCode is null-tolerant.
 */
public class CommodityCountBean implements Serializable {

    /**
     * sucai : 1
     * link : 1
     * video : 1
     * entity : 1
     */

    private String sucai;
    /**
     * link, video and entity, like sucai, are counts held as strings, so comparing them as numbers
     * means parsing them first.
     */
    private String link;
    private String video;
    private String entity;


    public String getSucai() {
        return sucai;
    }

    public void setSucai(String sucai) {
        this.sucai = sucai;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // The check uses instanceof, so an instance of a subclass with the same four values also
        // counts as equal.
        if (object instanceof CommodityCountBean) {

            CommodityCountBean bean = (CommodityCountBean) object;

            // A null field equals only a null field on the other bean.
            if (Objects.equals(getSucai(), bean.getSucai()) && Objects.equals(getLink(), bean.getLink())
                    && Objects.equals(getVideo(), bean.getVideo()) && Objects.equals(getEntity(), bean.getEntity())
            )
                return true;

            return false;
        }

        return false;

    }

    @Override
    public int hashCode() {

        // Hashes the same four fields that equals compares, so equal beans always share a hash,
        // and null fields count as 0 inside Objects.hash.
        return Objects.hash(getSucai(), getLink(), getVideo(), getEntity());
    }

    @Override
    public String toString() {
        // Concatenation prints null fields as null. A new bean gives
        // CommodityCountBean{sucai='null', link='null', video='null', entity='null'}.
        return "CommodityCountBean{" +
                "sucai='" + sucai + '\'' +
                ", link='" + link + '\'' +
                ", video='" + video + '\'' +
                ", entity='" + entity + '\'' +
                '}';
    }
}
