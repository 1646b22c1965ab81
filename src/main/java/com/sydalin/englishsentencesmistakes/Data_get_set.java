/*
 * Plain holder for one row's values, with a getter and setter for each field and no checks; unset
 * strings stay null and id stays 0.
 */
package com.sydalin.englishsentencesmistakes;

public class Data_get_set {

     private int id;
     /**
      * DataBaseHelper's queries fill only wrong, for right-column reads as well, so right and the
      * other fields stay null on those objects.
      */
     private String  wrong,right,category,pro,context_id,context,audio_id;
     public void setAudio_id(String audio_id){
         this.audio_id=audio_id;
     }
    public String getAudio_id(){
        return audio_id;
    }

     public int getId(){
            return id;
     }

     public void setContext_id(String context_id){
         this.context_id=context_id;
     }
     public String getContext_id(){
            return context_id;
     }
     public void setPro(String pro){
            this.pro=pro;
     }
     public String getPro(){
            return pro;
     }

     public String getRight(){
         return right;
     }

     public void setId(int id){
            this.id=id;
     }

     public void setWrong(String wrong){
            this.wrong=wrong;
     }
     public String getWrong(){
            return wrong;
     }


     public void setRight(String right){
            this.right=right;
     }

     public String getCategory(){
            return category;
     }

     public String getContext(){
            return context;
     }

     public void setCategory(String category){
            this.category=category;
     }

     public void setContext(String context){
            this.context=context;
     }
}
