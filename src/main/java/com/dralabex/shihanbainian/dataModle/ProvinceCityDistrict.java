/*
 * Three-level region tree: each province holds a list of City entries and each city a list of
 * District entries, all Serializable so the whole tree can be serialized together.
 */
package com.dralabex.shihanbainian.dataModle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProvinceCityDistrict implements Serializable {
    public String code;
    public String name;
    public List<City> subsetarea = new ArrayList<>();

    public static class City implements Serializable {
        public String code;
        public String name;
        public List<District> subsetarea = new ArrayList<>();
    }
    public static class District implements Serializable{
        public String code;
        public String name;
    }
}
