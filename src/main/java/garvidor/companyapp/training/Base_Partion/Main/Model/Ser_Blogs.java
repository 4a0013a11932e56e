package garvidor.companyapp.training.Base_Partion.Main.Model;

import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_blog;

/**
 * The blog posts of the home: the first page of the blog list.
 */
public class Ser_Blogs extends Ser_blog {
}
