/*
 * Plain holder for an upload's host, directory path, file name, full URL and content type.
 */
package com.valmeza.dongpengapp.api;

public class UploadImage {
       public String host;
       public String dirPath;
       public String fileName;
       public String totalURL;
       public String contentType;
}
